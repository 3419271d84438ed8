/*
 * Gives callers typed access to six views, among them a PAG animation view, an EditText, a
 * ScalableTabLayout and a ViewPager. Each is stored in a final field once ViewDataBinding has the
 * root and local field count.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dornevia.duanju.view.custom.ScalableTabLayout;
import org.libpag.PAGImageView;

/**
 * Views of fragment_theaters that code reads.
 */
public abstract class FragmentTheatersBinding extends ViewDataBinding {
    @NonNull
    public final PAGImageView benefitsAnimView;
    @NonNull
    public final EditText searchHintText;
    @NonNull
    public final View statusLayout;
    @NonNull
    public final ScalableTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView vipIcon;

    /**
     * Arguments are matched to fields by position; the compiler catches a type mismatch, but
     * nothing else checks which view goes where, so a subclass must pass them in this order.
     */
    public FragmentTheatersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PAGImageView benefitsAnimView,
            EditText searchHintText,
            View statusLayout,
            ScalableTabLayout tabLayout,
            ViewPager viewPager,
            ImageView vipIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benefitsAnimView = benefitsAnimView;
        this.searchHintText = searchHintText;
        this.statusLayout = statusLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.vipIcon = vipIcon;
    }
}
