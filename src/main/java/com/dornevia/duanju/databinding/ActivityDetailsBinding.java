/*
 * Holds a details screen's views as final fields: a CoordinatorLayout with an AppBarLayout, cover
 * images, name, episode-count and intro text, a tag row, and a TabLayout alongside an episode
 * RecyclerView. A subclass passes every view once through the constructor. No data-binding
 * variable is declared, so content is pushed in through these fields.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.expandtext.CollapseTextViewUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_details in the order the Impl passes them.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
    /**
     * Typed as plain View, like chaseLayout, so only View-level calls such as visibility or click
     * listeners apply without a cast.
     */
    @NonNull
    public final View aiTag;
    @NonNull
    public final View chaseLayout;
    @NonNull
    public final CustomerTitle titleBar;
    @NonNull
    public final CoordinatorLayout colorBg;
    /**
     * A Material AppBarLayout, which can report its vertical offset to listeners added through
     * this field.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView coverBgImage;
    /**
     * A CornerImageView, unlike coverImage and coverBgImage, which are plain ImageViews.
     */
    @NonNull
    public final CornerImageView continueWatch;
    @NonNull
    public final ConstraintLayout gradientBg;
    /**
     * Needs an adapter before it lists anything. This class links it to nothing, including
     * episodeTabLayout.
     */
    @NonNull
    public final RecyclerView episodeRecycler;
    @NonNull
    public final ConstraintLayout constraintLayout13;
    @NonNull
    public final TextView chaseText;
    @NonNull
    public final TextView totalEpisodeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ConstraintLayout constraintLayout18;
    @NonNull
    public final ConstraintLayout constraintLayout19;
    @NonNull
    public final LinearLayoutCompat tagLayout;
    /**
     * A Material TabLayout. This class attaches no listener or pager to it.
     */
    @NonNull
    public final TabLayout episodeTabLayout;
    @NonNull
    public final TextView textView20;
    /**
     * Held as CollapseTextViewUtil from the expandtext package, so that type's own methods are
     * reachable without a cast. The member screen's tvRemark uses the same type.
     */
    @NonNull
    public final CollapseTextViewUtil introText;
    @NonNull
    public final TextView textView15;

    /**
     * Arguments are stored by position. Four are ConstraintLayouts and several are TextViews, so a
     * swapped pair of the same type compiles but crosses fields.
     */
    public ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View aiTag,
            View chaseLayout,
            CustomerTitle titleBar,
            CoordinatorLayout colorBg,
            AppBarLayout appBarLayout,
            ImageView coverBgImage,
            CornerImageView continueWatch,
            ConstraintLayout gradientBg,
            RecyclerView episodeRecycler,
            ConstraintLayout constraintLayout13,
            TextView chaseText,
            TextView totalEpisodeText,
            TextView nameText,
            ImageView coverImage,
            ConstraintLayout constraintLayout18,
            ConstraintLayout constraintLayout19,
            LinearLayoutCompat tagLayout,
            TabLayout episodeTabLayout,
            TextView textView20,
            CollapseTextViewUtil introText,
            TextView textView15) {
        // Base setup runs first, and then each view is copied into its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.aiTag = aiTag;
        this.chaseLayout = chaseLayout;
        this.titleBar = titleBar;
        this.colorBg = colorBg;
        this.appBarLayout = appBarLayout;
        this.coverBgImage = coverBgImage;
        this.continueWatch = continueWatch;
        this.gradientBg = gradientBg;
        this.episodeRecycler = episodeRecycler;
        this.constraintLayout13 = constraintLayout13;
        this.chaseText = chaseText;
        this.totalEpisodeText = totalEpisodeText;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.constraintLayout18 = constraintLayout18;
        this.constraintLayout19 = constraintLayout19;
        this.tagLayout = tagLayout;
        this.episodeTabLayout = episodeTabLayout;
        this.textView20 = textView20;
        this.introText = introText;
        this.textView15 = textView15;
    }
}
