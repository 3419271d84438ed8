/*
 * Declares final typed handles to the views of one screen layout as an abstract data-binding
 * class. There are 44 fields with descriptive names, two more named V and Y, and 32 single-letter
 * fields that hold the very same objects as descriptive ones. Every handle is set exactly once, in
 * the constructor, from positional arguments. FragmentNewMineBindingImpl supplies those arguments
 * by casting entries of the slot array it builds from its id table. No binding variable or
 * observable field is declared, so the class only carries views.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.BounceNestedScrollView;
import com.dornevia.duanju.view.custom.MiniStatusLayout;

public abstract class FragmentNewMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final MiniStatusLayout statusLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final LinearLayout rechargeLayout;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final TextView diamondsText;

  /**
   * FragmentNewMineBindingImpl fills this from slot 0, which is the root of the inflated layout,
   * and clears its tag there, so this field is the whole screen rather than a nested section; it
   * has no single-letter twin, which is why there is no n.
   */
  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final TextView likeCountText;

  @NonNull
  public final ImageView badgeImageV;

  @NonNull
  public final ImageView badgeImageW;

  @NonNull
  public final ImageView badgeImageX;

  @NonNull
  public final ImageView badgeImageY;

  @NonNull
  public final ImageView badgeImageZ;

  @NonNull
  public final TextView signatureText;

  @NonNull
  public final LinearLayout toolsLayout;

  @NonNull
  public final RecyclerView bannerList;

  /**
   * Filled from slot 1, the first id in FragmentNewMineBindingImpl's table, and also reachable as
   * D.
   */
  @NonNull
  public final BounceNestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout footerLayout;

  // MineFragment reads the fields by their shrunk names, which follow the parameter order above
  // (a is headerLayout, b cardView, ..., R footerLayout); V and Y are two more views.
  public final RelativeLayout a;
  public final CardView b;
  public final ImageView c;
  /**
   * settingsImage has no twin, so d does not exist and e is profileLayout.
   */
  public final ConstraintLayout e;
  /**
   * balanceLayout has no twin either, so f is absent and g is statusLayout, the MiniStatusLayout
   * from slot 24.
   */
  public final MiniStatusLayout g;
  public final LinearLayout h;
  public final TextView i;
  public final ConstraintLayout j;
  public final LinearLayout k;
  public final TextView l;
  public final TextView m;
  public final ImageView o;
  public final ImageView p;
  public final ConstraintLayout q;
  public final ConstraintLayout r;
  public final TextView s;
  public final TextView t;
  public final TextView u;
  public final ImageView v;
  public final ImageView w;
  public final ImageView x;
  public final ImageView y;
  public final ImageView z;
  /**
   * Upper-case aliases continue the scheme: A is signatureText, then toolsLayout has no twin, so C
   * is bannerList and D is scrollView.
   */
  public final TextView A;
  public final RecyclerView C;
  public final BounceNestedScrollView D;
  /**
   * titleText is skipped, so F is subtitleText and G is tagText.
   */
  public final TextView F;
  public final TextView G;
  /**
   * levelText is skipped for I (pointsText), and dateText is skipped for K (crownImage).
   */
  public final TextView I;
  public final ImageView K;
  public final TextView L;
  /**
   * L is giftText; giftImage is skipped, so N is emptyText and the single-letter twins end here.
   */
  public final TextView N;
  public final TextView V;
  public final View Y;

  /**
   * Parameter order is the contract with the subclass: views arrive positionally, so adding,
   * removing or reordering a parameter shifts every later field unless the cast list in
   * FragmentNewMineBindingImpl changes the same way. _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass passes 0.
   */
  public FragmentNewMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout headerLayout, CardView cardView, ImageView avatarImage,
      ImageView settingsImage, ConstraintLayout profileLayout, RelativeLayout balanceLayout,
      MiniStatusLayout statusLayout, LinearLayout menuLayout, TextView nicknameText,
      ConstraintLayout vipLayout, LinearLayout rechargeLayout, TextView coinsText,
      TextView diamondsText, ConstraintLayout orderLayout, ImageView orderImage,
      ImageView walletImage, ConstraintLayout shareLayout, ConstraintLayout historyLayout,
      TextView followCountText, TextView fansCountText, TextView likeCountText,
      ImageView badgeImageV, ImageView badgeImageW, ImageView badgeImageX, ImageView badgeImageY,
      ImageView badgeImageZ, TextView signatureText, LinearLayout toolsLayout,
      RecyclerView bannerList, BounceNestedScrollView scrollView, TextView titleText,
      TextView subtitleText, TextView tagText, TextView levelText, TextView pointsText,
      TextView dateText, ImageView crownImage, TextView giftText, ImageView giftImage,
      TextView emptyText, TextView versionText, TextView copyrightText, ImageView logoImage,
      ConstraintLayout footerLayout, TextView V, View Y) {
    super(_bindingComponent, _root, _localFieldCount);
    // Descriptive fields come first, then V and Y, then the aliases; each alias copies a parameter
    // rather than another field, so the order of these three groups has no effect on the result.
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.settingsImage = settingsImage;
    this.profileLayout = profileLayout;
    this.balanceLayout = balanceLayout;
    this.statusLayout = statusLayout;
    this.menuLayout = menuLayout;
    this.nicknameText = nicknameText;
    this.vipLayout = vipLayout;
    this.rechargeLayout = rechargeLayout;
    this.coinsText = coinsText;
    this.diamondsText = diamondsText;
    this.orderLayout = orderLayout;
    this.orderImage = orderImage;
    this.walletImage = walletImage;
    this.shareLayout = shareLayout;
    this.historyLayout = historyLayout;
    this.followCountText = followCountText;
    this.fansCountText = fansCountText;
    this.likeCountText = likeCountText;
    this.badgeImageV = badgeImageV;
    this.badgeImageW = badgeImageW;
    this.badgeImageX = badgeImageX;
    this.badgeImageY = badgeImageY;
    this.badgeImageZ = badgeImageZ;
    this.signatureText = signatureText;
    this.toolsLayout = toolsLayout;
    this.bannerList = bannerList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.levelText = levelText;
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.crownImage = crownImage;
    this.giftText = giftText;
    this.giftImage = giftImage;
    this.emptyText = emptyText;
    this.versionText = versionText;
    this.copyrightText = copyrightText;
    this.logoImage = logoImage;
    this.footerLayout = footerLayout;
    this.V = V;
    this.Y = Y;
    // Each twin gets the same reference as its descriptive field, for example a and headerLayout
    // both hold the slot-37 RelativeLayout. These assignments alone keep the pairs matched, so a
    // view that should get an alias needs both lines.
    this.a = headerLayout;
    this.b = cardView;
    this.c = avatarImage;
    this.e = profileLayout;
    this.g = statusLayout;
    this.h = menuLayout;
    this.i = nicknameText;
    this.j = vipLayout;
    this.k = rechargeLayout;
    this.l = coinsText;
    this.m = diamondsText;
    this.o = orderImage;
    this.p = walletImage;
    this.q = shareLayout;
    this.r = historyLayout;
    this.s = followCountText;
    this.t = fansCountText;
    this.u = likeCountText;
    this.v = badgeImageV;
    this.w = badgeImageW;
    this.x = badgeImageX;
    this.y = badgeImageY;
    this.z = badgeImageZ;
    this.A = signatureText;
    this.C = bannerList;
    this.D = scrollView;
    this.F = subtitleText;
    this.G = tagText;
    this.I = pointsText;
    this.K = crownImage;
    this.L = giftText;
    this.N = emptyText;
  }
}
