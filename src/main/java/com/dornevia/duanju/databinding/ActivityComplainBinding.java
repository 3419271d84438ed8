/*
 * Holds the complaint screen's views as final fields that a subclass fills once through the
 * constructor. They include two EditTextWithScrollView fields, three RecyclerViews, two
 * PAGImageView animations from libpag, a NestedScrollView and many TextViews, ImageViews and
 * layouts. No data-binding variable is declared, so the screen is driven only through these view
 * fields. Every field is final and annotated non-null, so none can be swapped after construction.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.EditTextWithScrollView;
import org.libpag.PAGImageView;

/**
 * Views of activity_complain in the order the Impl passes them.
 */
public abstract class ActivityComplainBinding extends ViewDataBinding {
    /**
     * Typed as plain View, as rfFeedback and view42 are, so only View-level calls such as click
     * listeners and visibility are available without a cast.
     */
    @NonNull
    public final View addImage;
    @NonNull
    public final ConstraintLayout bottomView;
    @NonNull
    public final ImageView ivRightBtn;
    @NonNull
    public final TextView tvTypeTxtDetail;
    @NonNull
    public final RelativeLayout myorder;
    /**
     * One of two EditTextWithScrollView fields, the other being editTextWithScrollView22. Because
     * both share the type, check which one a change targets.
     */
    @NonNull
    public final EditTextWithScrollView etContext;
    @NonNull
    public final TextView replyPaper;
    @NonNull
    public final TextView tvSelectedCount;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final View rfFeedback;
    @NonNull
    public final TextView tvUploadImage;
    @NonNull
    public final TextView tvTypeTxt;
    @NonNull
    public final CustomerTitle titleBar;
    /**
     * Held as a TextView, so text calls work on it but child views cannot be added.
     */
    @NonNull
    public final TextView rlBottom;
    @NonNull
    public final RelativeLayout rlDetail;
    @NonNull
    public final RelativeLayout rfSuccess;
    /**
     * Held as an ImageView, so it takes images and click handling but has no setText.
     */
    @NonNull
    public final ImageView tvComplainAgain;
    @NonNull
    public final TextView tvReplyContext;
    @NonNull
    public final TextView tvOrderTime;
    /**
     * A LinearLayout container, as tvReply is. It has no setText, so changes made through this
     * field apply to the container itself.
     */
    @NonNull
    public final LinearLayout tvPrompt;
    @NonNull
    public final TextView tvMoneyUnit;
    /**
     * One of three RecyclerViews, with rvMedia and rcvTypes. Each needs its own adapter before it
     * shows any items.
     */
    @NonNull
    public final RecyclerView recyComplainAddmedia;
    @NonNull
    public final TextView tvOrderAmount;
    @NonNull
    public final TextView orderAmount;
    @NonNull
    public final LinearLayout tvReply;
    @NonNull
    public final TextView tvSingleVideo;
    @NonNull
    public final TextView viewOrderInfo;
    @NonNull
    public final RelativeLayout relativeLayout36;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextView textView37;
    @NonNull
    public final TextView textView44;
    /**
     * Held as a TextView rather than an EditText, so code using this field gets only TextView
     * methods.
     */
    @NonNull
    public final TextView etDescription;
    @NonNull
    public final TextView tvOrderActivity;
    @NonNull
    public final LinearLayout linearLayout27;
    @NonNull
    public final RelativeLayout relativeLayout30;
    /**
     * A PAGImageView from libpag, and pag2 is the other one. Both play PAG animations rather than
     * static images.
     */
    @NonNull
    public final PAGImageView pag3;
    @NonNull
    public final EditTextWithScrollView editTextWithScrollView22;
    @NonNull
    public final PAGImageView pag2;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final TextView tvReplyDate;
    @NonNull
    public final View view42;
    @NonNull
    public final RecyclerView rcvTypes;
    /**
     * The only scroll container among these fields, so scroll-position calls go through it.
     */
    @NonNull
    public final NestedScrollView svParent;
    @NonNull
    public final TextView tvApplyDate;
    @NonNull
    public final TextView tvContext;

    /**
     * Every argument is stored by position into the field of the same name, so the caller's order
     * must match this list exactly. Many arguments share the TextView, RelativeLayout or
     * RecyclerView types, so a misordered call still compiles but points fields at the wrong
     * views.
     */
    public ActivityComplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View addImage,
            ConstraintLayout bottomView,
            ImageView ivRightBtn,
            TextView tvTypeTxtDetail,
            RelativeLayout myorder,
            EditTextWithScrollView etContext,
            TextView replyPaper,
            TextView tvSelectedCount,
            TextView tvSubmit,
            TextView orderDate,
            View rfFeedback,
            TextView tvUploadImage,
            TextView tvTypeTxt,
            CustomerTitle titleBar,
            TextView rlBottom,
            RelativeLayout rlDetail,
            RelativeLayout rfSuccess,
            ImageView tvComplainAgain,
            TextView tvReplyContext,
            TextView tvOrderTime,
            LinearLayout tvPrompt,
            TextView tvMoneyUnit,
            RecyclerView recyComplainAddmedia,
            TextView tvOrderAmount,
            TextView orderAmount,
            LinearLayout tvReply,
            TextView tvSingleVideo,
            TextView viewOrderInfo,
            RelativeLayout relativeLayout36,
            RecyclerView rvMedia,
            TextView textView39,
            TextView textView37,
            TextView textView44,
            TextView etDescription,
            TextView tvOrderActivity,
            LinearLayout linearLayout27,
            RelativeLayout relativeLayout30,
            PAGImageView pag3,
            EditTextWithScrollView editTextWithScrollView22,
            PAGImageView pag2,
            ImageView imageView6,
            TextView tvReplyDate,
            View view42,
            RecyclerView rcvTypes,
            NestedScrollView svParent,
            TextView tvApplyDate,
            TextView tvContext) {
        // The base class receives the binding component, the root view and the observed-field
        // count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.bottomView = bottomView;
        this.ivRightBtn = ivRightBtn;
        this.tvTypeTxtDetail = tvTypeTxtDetail;
        this.myorder = myorder;
        this.etContext = etContext;
        this.replyPaper = replyPaper;
        this.tvSelectedCount = tvSelectedCount;
        this.tvSubmit = tvSubmit;
        this.orderDate = orderDate;
        this.rfFeedback = rfFeedback;
        this.tvUploadImage = tvUploadImage;
        this.tvTypeTxt = tvTypeTxt;
        this.titleBar = titleBar;
        this.rlBottom = rlBottom;
        this.rlDetail = rlDetail;
        this.rfSuccess = rfSuccess;
        this.tvComplainAgain = tvComplainAgain;
        this.tvReplyContext = tvReplyContext;
        this.tvOrderTime = tvOrderTime;
        this.tvPrompt = tvPrompt;
        this.tvMoneyUnit = tvMoneyUnit;
        this.recyComplainAddmedia = recyComplainAddmedia;
        this.tvOrderAmount = tvOrderAmount;
        this.orderAmount = orderAmount;
        this.tvReply = tvReply;
        this.tvSingleVideo = tvSingleVideo;
        this.viewOrderInfo = viewOrderInfo;
        this.relativeLayout36 = relativeLayout36;
        this.rvMedia = rvMedia;
        this.textView39 = textView39;
        this.textView37 = textView37;
        this.textView44 = textView44;
        this.etDescription = etDescription;
        this.tvOrderActivity = tvOrderActivity;
        this.linearLayout27 = linearLayout27;
        this.relativeLayout30 = relativeLayout30;
        this.pag3 = pag3;
        this.editTextWithScrollView22 = editTextWithScrollView22;
        this.pag2 = pag2;
        this.imageView6 = imageView6;
        this.tvReplyDate = tvReplyDate;
        this.view42 = view42;
        this.rcvTypes = rcvTypes;
        this.svParent = svParent;
        this.tvApplyDate = tvApplyDate;
        this.tvContext = tvContext;
    }
}
