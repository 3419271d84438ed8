/*
 * Holds typed references to the views of the search screen, so activity code can reach each widget
 * as a field. The class is abstract and stores only what its one constructor receives.
 * ActivitySearchNewBindingImpl looks the views up once, casts them and passes them in, after which
 * every field stays fixed as final. The constructor takes the views by position, in an order that
 * differs from the field declarations. The argument list here and the cast list in
 * ActivitySearchNewBindingImpl must therefore change together.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.base.custom.StatusLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Adds only view fields to ViewDataBinding. Subclasses supply invalidateAll, executeBindings and
 * the other ViewDataBinding hooks that track dirty state.
 */
public abstract class ActivitySearchNewBinding extends ViewDataBinding {
  /**
   * The four list blocks follow one pattern. Each has a footer, layout, icon, header, title and
   * RecyclerView field, named with the prefix first, second, third or fourth.
   */
  @NonNull
  public final TextView firstListFooter;

  @NonNull
  public final RelativeLayout firstListLayout;

  @NonNull
  public final ImageView firstListIcon;

  @NonNull
  public final RelativeLayout firstListHeader;

  @NonNull
  public final TextView fourthListFooter;

  @NonNull
  public final RelativeLayout fourthListLayout;

  @NonNull
  public final ImageView fourthListIcon;

  @NonNull
  public final RelativeLayout fourthListHeader;

  @NonNull
  public final TextView secondListFooter;

  @NonNull
  public final RelativeLayout secondListLayout;

  @NonNull
  public final ImageView secondListIcon;

  @NonNull
  public final RelativeLayout secondListHeader;

  @NonNull
  public final TextView thirdListFooter;

  @NonNull
  public final RelativeLayout thirdListLayout;

  @NonNull
  public final ImageView thirdListIcon;

  @NonNull
  public final RelativeLayout thirdListHeader;

  /**
   * In ActivitySearchNewBindingImpl, rootLayout receives slot 0 of the mapped array, which is the
   * view the binding was created on. The fields through headerTitle cover the search bar, the
   * content area and the result lists.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView listScrollView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchInputLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView firstListRecycler;

  @NonNull
  public final TextView firstListTitle;

  /**
   * searchEdit and searchInput are separate EditText fields filled from different ids in the Impl
   * map. A listener on one does not see text typed into the other.
   */
  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView fourthListTitle;

  @NonNull
  public final RecyclerView fourthListRecycler;

  @NonNull
  public final RecyclerView secondListRecycler;

  @NonNull
  public final TextView secondListTitle;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView thirdListTitle;

  @NonNull
  public final RecyclerView thirdListRecycler;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final TextView headerTitle;
  public final View backLayout;
  public final View clearLayout;
  public final View clearText;
  public final View comicRankLayout;
  /**
   * emptyLayout is a StatusLayout from the base module. The Impl cast therefore throws
   * ClassCastException if the view at its slot has another type.
   */
  public final StatusLayout emptyLayout;
  public final View historyClearLayout;
  public final View historyLayout;
  public final RecyclerView historyRecycler;
  public final View historyTitle;
  public final View hotLayout;
  public final RecyclerView hotRecycler;
  public final View hotRefreshLayout;
  public final View hotTitle;
  public final View resultLayout;
  public final RecyclerView resultRecycler;
  public final EditText searchInput;
  public final View searchLayout;
  public final View suggestLayout;
  public final RecyclerView suggestRecycler;
  public final View tagArrow;
  public final View tagIcon;
  public final RecyclerView tagRecycler;
  public final View tagScrollView;
  public final View tipLayout;
  public final RecyclerView videoRecycler;

  /**
   * Stores each argument in the field of the same name and does nothing else. _bindingComponent,
   * _root and _localFieldCount go to ViewDataBinding. The Impl passes 0 for _localFieldCount,
   * which matches its onFieldChange observing nothing.
   */
  public ActivitySearchNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstListFooter, RelativeLayout firstListLayout, ImageView firstListIcon,
      RelativeLayout firstListHeader, TextView fourthListFooter, RelativeLayout fourthListLayout,
      ImageView fourthListIcon, RelativeLayout fourthListHeader, TextView secondListFooter,
      RelativeLayout secondListLayout, ImageView secondListIcon, RelativeLayout secondListHeader,
      TextView thirdListFooter, RelativeLayout thirdListLayout, ImageView thirdListIcon,
      RelativeLayout thirdListHeader, RelativeLayout contentLayout, RelativeLayout rootLayout,
      SmartRefreshLayout refreshLayout, HorizontalScrollView listScrollView, ImageView searchIcon,
      LinearLayout searchInputLayout, ImageView clearIcon, RecyclerView firstListRecycler,
      TextView firstListTitle, EditText searchEdit, TextView cancelText, ImageView headerIcon,
      RecyclerView contentList, RelativeLayout headerLayout, TextView fourthListTitle,
      RecyclerView fourthListRecycler, RecyclerView secondListRecycler, TextView secondListTitle,
      NestedScrollView contentScrollView, TextView thirdListTitle, RecyclerView thirdListRecycler,
      RecyclerView resultList, RelativeLayout searchBarLayout, TextView headerTitle, View backLayout, View clearLayout, View clearText, View comicRankLayout, StatusLayout emptyLayout, View historyClearLayout, View historyLayout, RecyclerView historyRecycler, View historyTitle, View hotLayout, RecyclerView hotRecycler, View hotRefreshLayout, View hotTitle, View resultLayout, RecyclerView resultRecycler, EditText searchInput, View searchLayout, View suggestLayout, RecyclerView suggestRecycler, View tagArrow, View tagIcon, RecyclerView tagRecycler, View tagScrollView, View tipLayout, RecyclerView videoRecycler) {
    // Java requires super to run first, so the view fields are assigned only after ViewDataBinding
    // has taken the root.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are assigned by name, so the parameter order can differ from the field order
    // without effect here. The order matters only to the positional call in
    // ActivitySearchNewBindingImpl.
    this.firstListFooter = firstListFooter;
    this.firstListLayout = firstListLayout;
    this.firstListIcon = firstListIcon;
    this.firstListHeader = firstListHeader;
    this.fourthListFooter = fourthListFooter;
    this.fourthListLayout = fourthListLayout;
    this.fourthListIcon = fourthListIcon;
    this.fourthListHeader = fourthListHeader;
    this.secondListFooter = secondListFooter;
    this.secondListLayout = secondListLayout;
    this.secondListIcon = secondListIcon;
    this.secondListHeader = secondListHeader;
    this.thirdListFooter = thirdListFooter;
    this.thirdListLayout = thirdListLayout;
    this.thirdListIcon = thirdListIcon;
    this.thirdListHeader = thirdListHeader;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.listScrollView = listScrollView;
    this.searchIcon = searchIcon;
    this.searchInputLayout = searchInputLayout;
    this.clearIcon = clearIcon;
    this.firstListRecycler = firstListRecycler;
    this.firstListTitle = firstListTitle;
    this.searchEdit = searchEdit;
    this.cancelText = cancelText;
    this.headerIcon = headerIcon;
    this.contentList = contentList;
    this.headerLayout = headerLayout;
    this.fourthListTitle = fourthListTitle;
    this.fourthListRecycler = fourthListRecycler;
    this.secondListRecycler = secondListRecycler;
    this.secondListTitle = secondListTitle;
    this.contentScrollView = contentScrollView;
    this.thirdListTitle = thirdListTitle;
    this.thirdListRecycler = thirdListRecycler;
    this.resultList = resultList;
    this.searchBarLayout = searchBarLayout;
    this.headerTitle = headerTitle;
    // Each of the unannotated views is stored as passed, including null.
    this.backLayout = backLayout;
    this.clearLayout = clearLayout;
    this.clearText = clearText;
    this.comicRankLayout = comicRankLayout;
    this.emptyLayout = emptyLayout;
    this.historyClearLayout = historyClearLayout;
    this.historyLayout = historyLayout;
    this.historyRecycler = historyRecycler;
    this.historyTitle = historyTitle;
    this.hotLayout = hotLayout;
    this.hotRecycler = hotRecycler;
    this.hotRefreshLayout = hotRefreshLayout;
    this.hotTitle = hotTitle;
    this.resultLayout = resultLayout;
    this.resultRecycler = resultRecycler;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.suggestLayout = suggestLayout;
    this.suggestRecycler = suggestRecycler;
    this.tagArrow = tagArrow;
    this.tagIcon = tagIcon;
    this.tagRecycler = tagRecycler;
    this.tagScrollView = tagScrollView;
    this.tipLayout = tipLayout;
    this.videoRecycler = videoRecycler;
  }
}
