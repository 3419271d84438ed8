/*
 * Declares the cover and label ImageViews that the generated Impl maps, and a video bean variable
 * that the Impl's setter stores. The Impl binds no expression into either view, so their content
 * comes from the layout or from whoever holds this binding.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_welfares_day_recommend_child that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresDayRecommendChildBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView labelIcon;
    /**
     * setVideoData assigns this field and also flags a rebind.
     */
    public com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean mVideoData;

    public ItemWelfaresDayRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage,
            ImageView labelIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.labelIcon = labelIcon;
    }

    public abstract void setVideoData(com.dornevia.duanju.http.api.TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean videoData);
}
