/*
 * Holds the four item_welfares_child_day views that the subclass passes in, plus three variables:
 * a button Drawable, a last-item flag and a task-list bean. Each variable has an abstract setter.
 * The subclass's setters store the value and mark their own dirty bit, and its executeBindings
 * turns only the task data into view text.
 */
package com.dornevia.duanju.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of item_welfares_child_day that code reads and the variables its adapter sets.
 */
public abstract class ItemWelfaresChildDayBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View background;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView recyclerView;
    public Drawable mButtonBackground;
    public boolean mLast;
    /**
     * The subclass reads this through its name and button-name getters and treats null as no text.
     */
    public com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean mTaskData;

    /**
     * The views arrive in the subclass's slot order, 1 to 4.
     */
    public ItemWelfaresChildDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView actionText,
            View background,
            TextView countText,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.background = background;
        this.countText = countText;
        this.recyclerView = recyclerView;
    }

    public abstract void setButtonBackground(Drawable buttonBackground);

    public abstract void setLast(boolean last);

    public abstract void setTaskData(com.dornevia.duanju.http.api.WelfareTaskListApi.Bean.TaskListBean taskData);
}
