/*
 * Holds the member screen's views as final fields plus a nullable MemberCenterVM. The views
 * include package and payment RecyclerViews, an ExpandableGridView, a CheckBox with agreement
 * text, auto-renew and validity views, a pay button text and a collapsible remark. A subclass
 * passes every view once through the constructor. The view model field is the only non-final one,
 * and it starts null.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.ExpandableGridView;
import com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil;

import com.dornevia.duanju.view.member.viewmodel.MemberCenterVM;

/**
 * Views of activity_member in the order the Impl passes them, and the variables it binds.
 */
public abstract class ActivityMemberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout memberManage;
    /**
     * Its checked state can be read straight from this field.
     */
    @NonNull
    public final CheckBox cbAgreement;
    @NonNull
    public final ConstraintLayout constraintLayout16;
    /**
     * One of two CustomerTitle fields, the other being titleBar. They are separate views, so a
     * change made to one does not reach the other.
     */
    @NonNull
    public final CustomerTitle customerTitle;
    /**
     * An ExpandableGridView from the project's custom views, separate from the two RecyclerViews
     * rvPackages and rvPayment.
     */
    @NonNull
    public final ExpandableGridView chargePopList;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView autoRenewIcon;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final CustomerTitle titleBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View view10;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView validTimeText;
    /**
     * Needs its own adapter before items appear, as rvPayment does. The two lists are set up
     * independently.
     */
    @NonNull
    public final RecyclerView rvPackages;
    @NonNull
    public final RecyclerView rvPayment;
    @NonNull
    public final View titleBackground;
    /**
     * The same CollapseTextViewUtil type as introText on the details screen.
     */
    @NonNull
    public final CollapseTextViewUtil tvRemark;
    @NonNull
    public final TextView tvPayButton;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView cardRemarkText;
    /**
     * Named viewModel here, unlike the mViewModel fields on the account record and order details
     * bindings. The constructor leaves it null.
     */
    @Nullable
    public MemberCenterVM viewModel;

    /**
     * Arguments are stored by position. Many are TextViews and two are CustomerTitles, so a
     * misordered call compiles but points fields at the wrong views.
     */
    public ActivityMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout memberManage,
            CheckBox cbAgreement,
            ConstraintLayout constraintLayout16,
            CustomerTitle customerTitle,
            ExpandableGridView chargePopList,
            ImageView imageView7,
            ImageView autoRenewIcon,
            TextView textView11,
            TextView textView13,
            CustomerTitle titleBar,
            NestedScrollView scrollView,
            View view10,
            TextView textView12,
            TextView tvAgreement,
            TextView textView8,
            TextView validTimeText,
            RecyclerView rvPackages,
            RecyclerView rvPayment,
            View titleBackground,
            CollapseTextViewUtil tvRemark,
            TextView tvPayButton,
            TextView closeView,
            TextView cardRemarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.memberManage = memberManage;
        this.cbAgreement = cbAgreement;
        this.constraintLayout16 = constraintLayout16;
        this.customerTitle = customerTitle;
        this.chargePopList = chargePopList;
        this.imageView7 = imageView7;
        this.autoRenewIcon = autoRenewIcon;
        this.textView11 = textView11;
        this.textView13 = textView13;
        this.titleBar = titleBar;
        this.scrollView = scrollView;
        this.view10 = view10;
        this.textView12 = textView12;
        this.tvAgreement = tvAgreement;
        this.textView8 = textView8;
        this.validTimeText = validTimeText;
        this.rvPackages = rvPackages;
        this.rvPayment = rvPayment;
        this.titleBackground = titleBackground;
        this.tvRemark = tvRemark;
        this.tvPayButton = tvPayButton;
        this.closeView = closeView;
        this.cardRemarkText = cardRemarkText;
    }
}
