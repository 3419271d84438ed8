/*
 * Binds each membership price tier to a card row: a horn badge, a top caption chosen by playlet
 * type, the bottom tip, the price with an optional struck-through original, and a selected or
 * normal look. Selection is read from the owning MemberCenterActivity on every bind, so the rows
 * must be rebound after the activity changes its current package for the highlight to move. Each
 * property that depends on selection or discount is set in both branches, which keeps a recycled
 * row from carrying the previous tier's state.
 */
package com.dornevia.duanju.view.member.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.MemberPackages;
import com.dornevia.duanju.utils.ViewUtils;
import com.dornevia.duanju.view.member.MemberCenterActivity;

/**
 * 会员中心 - 金额档位列表适配器
 */
public class MemberCenterAdapter extends BaseQuickAdapter<MemberPackages, BaseViewHolder> {

    /**
     * Asked for its current package on each bind; a row counts as selected only when that package
     * is this exact entity object.
     */
    public MemberCenterActivity activity;
    public int selectedPosition;

    public MemberCenterAdapter(MemberCenterActivity activity) {
        // Every row inflates the same layout, item_member_package.
        super(R.layout.item_member_package);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, MemberPackages entity) {
        TextView hornText = helper.getView(R.id.tv_horn);
        TextView topTipText = helper.getView(R.id.tv_top_tips);
        TextView priceText = helper.getView(R.id.tv_price);
        TextView originalPriceText = helper.getView(R.id.tv_original_price);
        ConstraintLayout cardLayout = helper.getView(R.id.cl_card);
        TextView bottomTipText = helper.getView(R.id.tv_bottom_tips);
        ImageView checkIcon = helper.getView(R.id.iv_check);
        ConstraintLayout selectedLayout = helper.getView(R.id.cl_selected);

        // Only hornSwitch 1 shows the horn; any other value, null too, hides it, so a recycled
        // row never keeps the previous binding's horn.
        if (Integer.valueOf(0).equals(entity.hornSwitch)) {
            hornText.setVisibility(View.GONE);
        } else if (Integer.valueOf(1).equals(entity.hornSwitch)) {
            hornText.setVisibility(View.VISIBLE);
            hornText.setText(entity.hornTips);
            ViewUtils.animateTag(hornText);
        } else {
            hornText.setVisibility(View.GONE);
        }

        // 按短剧类型显示顶部文案
        if (entity.playletType == 1) {
            // Type 1 uses the topTips sent with the tier; types 2 and 3 build the caption locally,
            // type 3 from value and extraValue followed by the points suffix.
            topTipText.setText(entity.topTips);
        } else if (entity.playletType == 2) {
            topTipText.setText("整剧免费观看");
        } else if (entity.playletType == 3) {
            topTipText.setText(entity.value + entity.extraValue + "看点");
        }

        bottomTipText.setText(entity.bottomTips);

        // When isDiscount is 1, the main price shows discountMoney and the list price appears with
        // a yuan sign and a strike-through; any other value shows money and hides the original
        // price.
        if (entity.isDiscount == 1) {
            priceText.setText(entity.discountMoney);
            originalPriceText.setText("￥" + entity.money);
            originalPriceText.setVisibility(View.VISIBLE);
            // setFlags replaces every paint flag with strike-through alone, which drops
            // anti-aliasing, so the next line turns it back on.
            originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceText.getPaint().setAntiAlias(true);
        } else {
            priceText.setText(entity.money);
            originalPriceText.setVisibility(View.GONE);
        }

        // This is a reference comparison, so two tiers with equal fields from different parses are
        // not treated as the same selection.
        if (activity.getCurrentPackage() == entity) {
            checkIcon.setVisibility(View.VISIBLE);
            selectedLayout.setVisibility(View.VISIBLE);
            //选中文字颜色
            bottomTipText.setTextColor(ContextCompat.getColor(getContext(), R.color.member_selected));
            originalPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.member_selected));
            //选中底色
            bottomTipText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_bottom_tips_selected));
            //卡边背景
            cardLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_card_selected));
        } else {
            checkIcon.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.GONE);
            bottomTipText.setTextColor(ContextCompat.getColor(getContext(), R.color.member_unselected));
            originalPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.member_unselected));
            bottomTipText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_bottom_tips_normal));
            cardLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_card_normal));
        }
    }
}
