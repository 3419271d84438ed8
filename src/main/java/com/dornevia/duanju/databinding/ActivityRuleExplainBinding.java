/*
 * Declares the rule-explain binding, whose only named view is its title bar.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityRuleExplainBinding extends ViewDataBinding {

    public final CustomerTitle customerTitle;


    public ActivityRuleExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle customerTitle
    ) {
        // The subclass passes 0 observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerTitle = customerTitle;
    }
}
