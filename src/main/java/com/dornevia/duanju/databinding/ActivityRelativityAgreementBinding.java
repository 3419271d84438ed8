/*
 * Declares the relativity-agreement binding: a title bar and four RelativeLayout sections, all set
 * once from the subclass constructor. No view model field is declared.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityRelativityAgreementBinding extends ViewDataBinding {

    /**
     * The subclass fills these from bindings slots 1 to 5 in order: title first, then sections one
     * to four.
     */
    public final CustomerTitle customerTitle;
    public final RelativeLayout sectionOneLayout;
    public final RelativeLayout sectionTwoLayout;
    public final RelativeLayout sectionThreeLayout;
    public final RelativeLayout sectionFourLayout;


    public ActivityRelativityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomerTitle customerTitle
        , RelativeLayout sectionOneLayout
        , RelativeLayout sectionTwoLayout
        , RelativeLayout sectionThreeLayout
        , RelativeLayout sectionFourLayout
    ) {
        // _localFieldCount comes from the subclass as 0, so ViewDataBinding tracks no observables.
        super(_bindingComponent, _root, _localFieldCount);
        this.customerTitle = customerTitle;
        this.sectionOneLayout = sectionOneLayout;
        this.sectionTwoLayout = sectionTwoLayout;
        this.sectionThreeLayout = sectionThreeLayout;
        this.sectionFourLayout = sectionFourLayout;
    }
}
