/*
 * Declares the binding for one gold-detail record row. It holds the creation-time and main-title
 * texts, plus a record, an icon and an amount color as bound values. Only setRecord is abstract,
 * and a subclass supplies the other setters.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.http.api.AccountRecordApi;

public abstract class ItemGoldDetailsBinding extends ViewDataBinding {

    public final TextView createTimeText;
    public final TextView mainTitleText;

    public AccountRecordApi.RecordBean record;
    public Drawable icon;
    public int amountColor;

    public ItemGoldDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView createTimeText, TextView mainTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTimeText = createTimeText;
        this.mainTitleText = mainTitleText;
    }

    public abstract void setRecord(AccountRecordApi.RecordBean record);

}
