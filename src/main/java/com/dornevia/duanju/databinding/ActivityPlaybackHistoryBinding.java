/*
 * Exposes the views of a playback-history layout as public final fields: a CheckBox, a
 * CustomerTitle, a header RelativeLayout, three RecyclerViews, a SmartRefreshLayout and several
 * TextViews, plus a PlayHistoryVM reference. The constructor passes the component, root and
 * observed-field count to ViewDataBinding, then copies each view argument into the field of the
 * same name.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.mine.history.viewmodel.PlayHistoryVM;

public abstract class ActivityPlaybackHistoryBinding extends ViewDataBinding {
    public final CheckBox countText;
    public final CustomerTitle checkBox;
    public final TextView textView;
    public final RelativeLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView historyRecycler;
    public final SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView tagRecycler;
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    public final TextView yesterdayText;
    public final TextView timeText;
    public final TextView titleText;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it.
     */
    public PlayHistoryVM mViewModel;
    /**
     * Parameters arrive in the same order as the fields are declared, so a subclass must cast its
     * binding slots in that order.
     */
    public ActivityPlaybackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox countText
        , CustomerTitle checkBox
        , TextView textView
        , RelativeLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView historyRecycler
        , SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView tagRecycler
        , androidx.recyclerview.widget.RecyclerView itemRecycler
        , TextView yesterdayText
        , TextView timeText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.checkBox = checkBox;
        this.textView = textView;
        this.headerLayout = headerLayout;
        this.historyRecycler = historyRecycler;
        this.refreshLayout = refreshLayout;
        this.tagRecycler = tagRecycler;
        this.itemRecycler = itemRecycler;
        this.yesterdayText = yesterdayText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
