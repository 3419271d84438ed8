/*
 * One bottom-bar item. It inflates a layout holding a name label, a sub-text marker and a
 * container, and it switches the label between an active color and an inactive color. Styled
 * attributes supply defaults, and the chained setters let BottomNavigationView override the label,
 * the active color and the resource ids. setSelection only chooses the inactive color; nothing
 * changes on screen until setActive or refreshState reapplies the color and the marker's
 * visibility from selected and showSub.
 */
package com.dornevia.duanju.view.custom.bottomNavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dornevia.duanju.R;

public class TabItemView extends FrameLayout {

    public Context context;

    public TextView nameView;
    public TextView subTextView;
    public ConstraintLayout container;

    public int iconSize;
    public int activeColor;
    public int inactiveColor;
    public int  normalTextColor; // 选中时的文字颜色
    public int selection = -1;
    /**
     * The inactive label color chosen by setSelection. It stays 0 until setSelection first runs.
     */
    public int textColor;
    public int iconResId;
    public int labelResId;
    public String label;
    public String subText;
    public boolean selected;
    /**
     * Read only when the state is refreshed, so changing it needs a refreshState call before it
     * shows.
     */
    public boolean showSub;

    public TabItemView(@NonNull Context context) {
        this(context, null);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabItemView);
        // Falls back to 9 px when the attribute is absent.
        iconSize = ta.getDimensionPixelSize(R.styleable.TabItemView_iconSize, 9);
        activeColor = ta.getColor(R.styleable.TabItemView_activeColor,
                ContextCompat.getColor(context, R.color.tab_active_default));
        inactiveColor = ta.getColor(R.styleable.TabItemView_inactiveColor,
                ContextCompat.getColor(context, R.color.tab_inactive_default));
        // Resource ids default to 0 when the attributes are absent.
        iconResId = ta.getResourceId(R.styleable.TabItemView_iconRes, 0);
        labelResId = ta.getResourceId(R.styleable.TabItemView_labelRes, 0);
        label = ta.getString(R.styleable.TabItemView_label);
        subText = ta.getString(R.styleable.TabItemView_subText);
        ta.recycle();

        initViews();
        // initViews must run first, because nameView is null until the layout is inflated.
        if (label != null) {
            nameView.setText(label);
        }
    }

    public final void initViews() {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_view, this, false);

        // 绑定视图
        nameView = view.findViewById(R.id.tv_tab_name);
        subTextView = view.findViewById(R.id.tv_tab_sub);
        container = view.findViewById(R.id.cl_tab_container);

        // 添加到根布局
        addView(view);
    }

    /**
     * Only stores the id. No view is updated here.
     */
    public TabItemView setLabelResId(int labelResId) {
        this.labelResId = labelResId;
        return this;
    }

    // 设置文本颜色
    public TabItemView setNormalTextColor(@ColorInt int color) {
        this.normalTextColor = color;
        return this;
    }

    // 设置图标资源
    public TabItemView setIconResId(int resId) {
        this.iconResId = resId;
        return this;
    }

    // 设置文本标签
    public TabItemView setLabel(String label) {
        this.label = label;
        // Depends on initViews having run, which every constructor guarantees before any setter
        // can be called.
        nameView.setText(label); // 直接更新文本
        return this;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // Selection 0 gets the first-tab color, and every other value, including -1, gets the
        // other-tab color.
        if (selection == 0) {
            textColor = ContextCompat.getColor(getContext(), R.color.tab_text_first_selected);
        } else {
            textColor = ContextCompat.getColor(getContext(), R.color.tab_text_other);
        }
    }

    public TextView getNameView() {
        return nameView;
    }

    public TabItemView setActive(boolean selected) {
        this.selected = selected;
        refreshState(); // 更新状态
        return this;
    }

    public void refreshState() {
        if (selected){
            showActiveState();
        }else {
            showInactiveState();
        }
    }

    /**
     * Uses normalTextColor, which stays 0 unless setNormalTextColor is called.
     */
    public final void showActiveState() {
        container.setVisibility(VISIBLE);
        nameView.setTextColor(normalTextColor);
        if (showSub) {
            subTextView.setVisibility(VISIBLE);
        }else {
            subTextView.setVisibility(GONE);
        }
    }
    public final void showInactiveState() {
        container.setVisibility(VISIBLE);
        clearGradient(nameView);
        nameView.setTextColor(inactiveColor);
        nameView.setTextColor(textColor);
        if (showSub) {
            subTextView.setVisibility(VISIBLE);
        }else {
            subTextView.setVisibility(GONE);
        }
    }

    public final void clearGradient(TextView textView) {
        // getPaint returns the TextView's own paint, so clearing its shader changes how the label
        // is drawn.
        Paint paint = textView.getPaint();
        paint.setShader(null); // 彻底清除着色器

        textView.invalidate(); // 请求重绘
    }
}
