/*
 * A TabLayout bound to a ViewPager whose tabs use an inflated custom view, with the selected title
 * drawn bold and scaled to 1.2. Tab taps and pager drags are tracked through shared flags. A tap
 * records from/to positions, and the first following page-scroll callback animates both titles
 * once. A drag instead interpolates the two neighbouring titles from the scroll offset.
 * setupWithViewPager must be used for binding, because it attaches the page listener and builds
 * the custom tab views. Rapid down events are swallowed to debounce taps.
 */
package com.dornevia.duanju.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;
import com.dornevia.duanju.utils.DensityUtils;

public class ScalableTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener{
    /**
     * Set by a tab tap while no drag is running; cleared when a drag starts and when the pager
     * goes idle.
     */
    public boolean userSelected = false;
    public boolean dragging = false;
    /**
     * Guards against the tap animation starting again on every page-scroll callback. It is cleared
     * on idle and in onTabUnselected.
     */
    public boolean scaling = false;
    /**
     * lastPosition and selectedPosition are the from and to tabs of the tap animation.
     */
    public int lastPosition = 0;
    public int selectedPosition = 0;
    public long lastClickTime = 0;
    public ViewPager viewPager;
    public PageSelectedListener pageSelectedListener;
    /**
     * Kept so that a later rebinding can remove it from the old pager.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public ScalableTabLayout(@NonNull Context context) {
        super(context);
    }

    public ScalableTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * 绑定 ViewPager 并初始化
     */
    @Override
    public void setupWithViewPager(@NonNull ViewPager vp) {
        // The super call first fills the tabs from the pager's adapter, which setupTabs below
        // needs in order to replace their views.
        super.setupWithViewPager(vp);
        lastPosition = 0;
        selectedPosition = 0;
        scaling = false;
        // The page listener of an earlier binding is removed, so a rebinding keeps just one.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = vp;
        // TabLayout adds the same OnTabSelectedListener only once.
        addOnTabSelectedListener(this);

        pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag ends any pending tap animation. Idle resets all three flags for the next
                // gesture.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    ScalableTabLayout.this.userSelected = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    dragging = false;
                    ScalableTabLayout.this.userSelected = false;
                    scaling = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (userSelected && !dragging) {
                    try{
                        // Only the first scroll callback after a tap animates: it shrinks the old
                        // title from 1.2 to 1 and grows the new one from 1 to 1.2.
                        if (scaling) return;
                        scaling = true;
                        TabLayout.Tab from = getTabAt(lastPosition);
                        TabLayout.Tab to = getTabAt(selectedPosition);
                        if (from != null && to != null && from.getCustomView() != null && to.getCustomView() != null) {
                            TextView fromText = from.getCustomView().findViewById(R.id.tv_tab_title);
                            scaleTabText(fromText, 1.2f, 1f);
                            TextView toText = to.getCustomView().findViewById(R.id.tv_tab_title);
                            scaleTabText(toText, 1f, 1.2f);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (dragging) {
                    // On the last page there is no next tab, so nothing is scaled there.
                    if (position < getTabCount() - 1) {
                        TabLayout.Tab currentTab = getTabAt(position);
                        TabLayout.Tab nextTab = getTabAt(position + 1);
                        if (currentTab != null && nextTab != null && currentTab.getCustomView() != null && nextTab.getCustomView() != null) {
                            TextView currentText = currentTab.getCustomView().findViewById(R.id.tv_tab_title);
                            TextView nextText = nextTab.getCustomView().findViewById(R.id.tv_tab_title);
                            float start = 1.2f;
                            float end = 1.0f;
                            // Linear interpolation over the offset. At positionOffset 0.25, the
                            // current title gets 1.2 - 0.2*0.25 = 1.15 and the next one gets 1.0 +
                            // 0.05 = 1.05.
                            float scale = start - (start - end) * positionOffset;
                            float reScale = end + (start - end) * positionOffset;
                            currentText.setScaleX(scale);
                            currentText.setScaleY(scale);
                            nextText.setScaleX(reScale);
                            nextText.setScaleY(reScale);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Forwarded for every page change, whether it came from a drag or a tap.
                if(ScalableTabLayout.this.pageSelectedListener != null){
                    ScalableTabLayout.this.pageSelectedListener.onPageSelected(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(pageListener);

        setupTabs();
    }

    /**
     * 设置所有Tab的自定义View
     */
    public final void setupTabs() {
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab != null) {
                // Each tab's text becomes the title of its custom view, so the tabs need text from
                // the adapter.
                String label = tab.getText().toString();
                tab.setCustomView(createTabView(label, i));
                if(tab.getCustomView() != null){
                    View parent = (View) tab.getCustomView().getParent();
                    // The parent of the custom view, the tab's own container, is tagged with the
                    // tab index.
                    parent.setTag(i);
                }
            }
        }

        // After one second, tab 0 is selected, made bold and grown to 1.2; this runs whichever tab
        // is current then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                TabLayout.Tab defaultTab = ScalableTabLayout.this.getTabAt(0);
                if (defaultTab != null) {
                    defaultTab.select();
                    TextView text = defaultTab.getCustomView().findViewById(R.id.tv_tab_title);
                    text.setTypeface(null, Typeface.BOLD);
                    scaleTabText(text,1f, 1.2f);
                }
            }
        },1000);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            long clickTime = System.currentTimeMillis();
            // A down within 200 ms of the last accepted down is kept from the tabs. Rejected downs
            // do not update the time: with downs at 0, 150 and 250 ms, only the one at 150 is
            // swallowed.
            if ((clickTime - lastClickTime) < 200) {
                return true;
            }
            lastClickTime = clickTime;
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // During a drag, the tap positions are left alone, so the drag interpolation is not
        // followed by a tap animation.
        if(!dragging){
            userSelected = true;
            selectedPosition = tab.getPosition();
        }

        View customView = tab.getCustomView();
        // Tabs without a custom view are only reported to analytics.
        if(customView == null) {
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            return;
        }

        ImageView tabIcon = customView.findViewById(R.id.iv_tab_icon);
        tabIcon.setVisibility(View.VISIBLE);
        showTabIcon(tabIcon);
        TextView text = tab.getCustomView().findViewById(R.id.tv_tab_title);
        text.setTypeface(null, Typeface.BOLD);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this,tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if(tab.getCustomView() == null) {
            return;
        }

        this.scaling = false;
        // Records the pager's current item as the tab whose title the next tap animation shrinks.
        this.lastPosition  = viewPager.getCurrentItem();
        ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_tab_icon);
        tabIcon.setVisibility(View.INVISIBLE);
        hideTabIcon(tabIcon);

        TextView text = tab.getCustomView().findViewById(R.id.tv_tab_title);
        text.setTypeface(null, Typeface.NORMAL);

    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    public final void scaleTabText(View view, float startScale, float endScale) {
        // The end scale is capped at 1.2; the animation runs for 200 ms from startScale.
        ValueAnimator animator = ValueAnimator.ofFloat(startScale, Math.min(endScale, 1.2f));
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            view.setScaleX(scale);
            view.setScaleY(scale);
        });
        animator.start();
    }


    public final void showTabIcon(View icon) {
        icon.setVisibility(View.VISIBLE);
        icon.setAlpha(0f);
        // Clearing the listener drops a pending hide-end listener, so a hide that is still fading
        // cannot set the icon INVISIBLE after this fade-in.
        icon.animate().alpha(1f).setDuration(1000).setListener(null);
    }

    public final void hideTabIcon(View icon) {
        // Over 300 ms the icon fades out, and it is set INVISIBLE once the fade ends.
        icon.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                icon.setVisibility(View.INVISIBLE);
            }
        });
    }

    public final View createTabView(String title, final int position) {
        View tabLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_scalable_tab,null);
        final ImageView tabIcon = tabLayout.findViewById(R.id.iv_tab_icon);
        final TextView tabTitle = tabLayout.findViewById(R.id.tv_tab_title);
        View vDivider = tabLayout.findViewById(R.id.v_tab_divider);
        tabTitle.setText(title);
        // Only the first tab starts with its divider and icon visible.
        if(position == 0){
            vDivider.setVisibility(View.VISIBLE);
            tabIcon.setVisibility(View.VISIBLE);
        }

        float padding = getResources().getDimension(R.dimen.tab_padding);
        // The padding dimension is already in pixels.
        int fixPaddingStart = (int) padding;
        // Widths are known only after layout, so the tab width is set in a posted task; the title
        // width is also stored as the tab view's tag.
        tabTitle.post(new Runnable() {
            @Override
            public void run() {
                int titleWidth = tabTitle.getWidth();
                tabLayout.setTag(titleWidth);
                int tabWidth = tabIcon.getWidth();
                int offsetWidth = tabWidth - titleWidth;
                int tabFinalWidth ;
                // Both branches give title width plus padding: icon 60, title 40, padding 20 gives
                // offset 20 and 60 + (20 - 20) = 60. Only the narrow-icon branch uses
                // tab_padding_end for the last tab.
                if(tabWidth > titleWidth){
                    tabFinalWidth = tabWidth + (fixPaddingStart - offsetWidth);
                }else{
                    int paddingEnd = fixPaddingStart;
                    if(position == getTabCount() - 1){
                        float endPadding = getResources().getDimension(R.dimen.tab_padding_end);
                        paddingEnd = (int) endPadding;
                    }
                    tabFinalWidth = paddingEnd + titleWidth;
                }
                if(position == 0){
                    // The first tab also gets the width of its divider.
                    tabFinalWidth +=  vDivider.getWidth();
                }
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tabFinalWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                tabLayout.setLayoutParams(lp);
            }
        });
        return tabLayout;
    }

    public void setOnPageSelectedListener(PageSelectedListener listener) {
        this.pageSelectedListener = listener;
    }

}
