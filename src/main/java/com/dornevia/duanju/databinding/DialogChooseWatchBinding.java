/*
 * Stores eleven views of the choose-watch dialog, together with a field for its
 * ChooseWatchDialogVM. The constructor forwards the root and observable-field count to
 * ViewDataBinding, then assigns each view argument to the field of the same name. The view model
 * field is not set here and stays null until something assigns it.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.CornerImageView;
import com.google.android.material.tabs.TabLayout;

import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

/**
 * Views of dialog_choose_watch in the order the Impl passes them, and the variables it binds.
 */
public abstract class DialogChooseWatchBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvList;
    @NonNull
    public final RecyclerView rvEpisodes;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView ivAiTag;
    @NonNull
    public final CornerImageView ivCover;
    @NonNull
    public final View layoutInfo;
    @NonNull
    public final LinearLayoutCompat tvChase;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Nullable and never assigned in this class, so any reader must handle null, for example
     * before a view model has been supplied.
     */
    @Nullable
    public ChooseWatchDialogVM mViewModel;

    /**
     * Takes eleven view arguments by position. tvList, statusText, subtitleText and titleText are
     * all TextView, so a caller that passes them in the wrong order still compiles but fills the
     * wrong fields.
     */
    public DialogChooseWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvList,
            RecyclerView rvEpisodes,
            TabLayout tabLayout,
            ImageView ivAiTag,
            CornerImageView ivCover,
            View layoutInfo,
            LinearLayoutCompat tvChase,
            LinearLayout llTags,
            TextView statusText,
            TextView subtitleText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvList = tvList;
        this.rvEpisodes = rvEpisodes;
        this.tabLayout = tabLayout;
        this.ivAiTag = ivAiTag;
        this.ivCover = ivCover;
        this.layoutInfo = layoutInfo;
        this.tvChase = tvChase;
        this.llTags = llTags;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
