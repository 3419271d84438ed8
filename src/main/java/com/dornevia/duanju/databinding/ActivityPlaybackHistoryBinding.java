package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM;

/**
 * Holds the playback history views and a PlayHistoryVM field. The constructor assigns each view
 * parameter to the field of the same name, in the same order as the parameters.
 */
public abstract class ActivityPlaybackHistoryBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final CustomerTitle customerTitle;
    public final TextView dele;
    public final RelativeLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView historyRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    public final androidx.recyclerview.widget.RecyclerView videoRecycler;
    public final TextView videoSize;
    public final TextView videoTime;
    public final TextView videoText;
    public PlayHistoryVM mViewModel;
    public ActivityPlaybackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , CustomerTitle customerTitle
        , TextView dele
        , RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView historyRecycler
        , SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView tagRecycler
        , androidx.recyclerview.widget.RecyclerView videoRecycler
        , TextView videoSize
        , TextView videoTime
        , TextView videoText
    ) {
        // Java runs the base constructor first, so these final view fields are still unset while
        // ViewDataBinding initialises.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.customerTitle = customerTitle;
        this.dele = dele;
        this.headerLayout = headerLayout;
        this.historyRecycler = historyRecycler;
        this.refreshLayout = refreshLayout;
        this.tagRecycler = tagRecycler;
        this.videoRecycler = videoRecycler;
        this.videoSize = videoSize;
        this.videoTime = videoTime;
        this.videoText = videoText;
    }
}
