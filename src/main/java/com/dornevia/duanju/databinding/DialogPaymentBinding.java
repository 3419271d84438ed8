/*
 * Holds the ten views of the payment dialog that outside code reads, each set once by the
 * constructor, with the typed fields (a CompoundButton, two RecyclerViews, several TextViews and a
 * CollapseTextViewUtil) exposing those types' methods without casts; the text view bound to
 * mcoinBalance is not among them and is kept only by the subclass.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil;

/**
 * Views of dialog_payment that code reads.
 */
public abstract class DialogPaymentBinding extends ViewDataBinding {
    @NonNull
    public final CompoundButton cbAgreement;
    @NonNull
    public final View ivClose;
    @NonNull
    public final RecyclerView rvMoney;
    @NonNull
    public final RecyclerView rvPayMethod;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final View tvMore;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final CollapseTextViewUtil tvRenewalRemark;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes bindings slots 1 to 10 here in parameter order, plus a _localFieldCount
     * of 1 for the one LiveData it observes; this class stores the views and forwards the count.
     */
    public DialogPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CompoundButton cbAgreement,
            View ivClose,
            RecyclerView rvMoney,
            RecyclerView rvPayMethod,
            TextView tvAgreement,
            View tvMore,
            TextView tvPay,
            TextView tvPointName,
            CollapseTextViewUtil tvRenewalRemark,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.ivClose = ivClose;
        this.rvMoney = rvMoney;
        this.rvPayMethod = rvPayMethod;
        this.tvAgreement = tvAgreement;
        this.tvMore = tvMore;
        this.tvPay = tvPay;
        this.tvPointName = tvPointName;
        this.tvRenewalRemark = tvRenewalRemark;
        this.tvTitle = tvTitle;
    }
}
