/*
 * Holds the views of the member template dialog that other code reads: an avatar, a check box, a
 * CollapseTextViewUtil, two RecyclerViews, an ExpandableGridView and a title. The generated
 * subclass hands them in once, at construction. Their content comes from other code, apart from
 * what the subclass binds to the view model.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.ExpandableGridView;
import com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil;

/**
 * Views of dialog_member_template that code reads.
 */
public abstract class DialogMemberTemplateBinding extends ViewDataBinding {
    @NonNull
    public final View avatarImage;
    @NonNull
    public final CompoundButton checkBox;
    @NonNull
    public final CollapseTextViewUtil expandableText;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final ExpandableGridView gridView;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView titleText;

    public DialogMemberTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View avatarImage,
            CompoundButton checkBox,
            CollapseTextViewUtil expandableText,
            RecyclerView firstList,
            ExpandableGridView gridView,
            RecyclerView secondList,
            TextView titleText) {
        // The subclass passes one local field, for the single LiveData it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.checkBox = checkBox;
        this.expandableText = expandableText;
        this.firstList = firstList;
        this.gridView = gridView;
        this.secondList = secondList;
        this.titleText = titleText;
    }
}
