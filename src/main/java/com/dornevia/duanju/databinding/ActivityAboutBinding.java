/*
 * Abstract data-binding holder for the about screen. It keeps final references to the layout's
 * views, each handed in through the constructor, so callers reach views as fields instead of
 * looking them up. The concrete binding passes them in a fixed order, and the three leading
 * arguments go unchanged to ViewDataBinding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Views of activity_about in the order the Impl passes them.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout beianInfo;
    @NonNull
    public final RelativeLayout childrenPrivacy;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final RelativeLayout marketButton;
    @NonNull
    public final ImageView rateButton;
    @NonNull
    public final CustomerTitle titleBar;
    @NonNull
    public final RelativeLayout personalInfoList;
    @NonNull
    public final RelativeLayout privacyPolicy;
    @NonNull
    public final RelativeLayout rateContainer;
    @NonNull
    public final RelativeLayout relativityAgreement;
    @NonNull
    public final RelativeLayout teenagerPolicy;
    @NonNull
    public final RelativeLayout thirdPartySdkList;
    @NonNull
    public final RelativeLayout userAgreement;
    @NonNull
    public final RelativeLayout vipAgreement;

    /**
     * The view arguments are positional and most share the type RelativeLayout, so a swapped order
     * still compiles but binds the wrong view to a field. The order here must match the order the
     * Impl passes.
     */
    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout beianInfo,
            RelativeLayout childrenPrivacy,
            TextView tvVersion,
            RelativeLayout marketButton,
            ImageView rateButton,
            CustomerTitle titleBar,
            RelativeLayout personalInfoList,
            RelativeLayout privacyPolicy,
            RelativeLayout rateContainer,
            RelativeLayout relativityAgreement,
            RelativeLayout teenagerPolicy,
            RelativeLayout thirdPartySdkList,
            RelativeLayout userAgreement,
            RelativeLayout vipAgreement) {
        // The binding component, the root view and the count of observed local fields go to
        // ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.beianInfo = beianInfo;
        this.childrenPrivacy = childrenPrivacy;
        this.tvVersion = tvVersion;
        this.marketButton = marketButton;
        this.rateButton = rateButton;
        this.titleBar = titleBar;
        this.personalInfoList = personalInfoList;
        this.privacyPolicy = privacyPolicy;
        this.rateContainer = rateContainer;
        this.relativityAgreement = relativityAgreement;
        this.teenagerPolicy = teenagerPolicy;
        this.thirdPartySdkList = thirdPartySdkList;
        this.userAgreement = userAgreement;
        this.vipAgreement = vipAgreement;
    }
}
