package com.dornevia.duanju.view.play.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.utils.ViewUtils;

import java.util.List;

/**
 * Fills member price rows by finding each view by id instead of through data binding. Pricing
 * depends on isDiscount. The three tip texts come straight from the bean, hornSwitch controls the
 * corner label, and selectedItem picks the highlighted colors and backgrounds. setSelectedItem
 * changes the selection and redraws every row.
 */
public class MemberPopupAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    /**
     * Matched by object identity in convert. It must be the same MoneyBean instance held in the
     * list; an equal copy will not highlight.
     */
    public MoneyBean selectedItem;
    public List dataList;
    public Context context;

    public MemberPopupAdapter(Context context, @Nullable List<MoneyBean> dataList) {
        super(R.layout.f1, dataList);
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MoneyBean item) {
        TextView tvHorn = holder.getView(R.id.E2);
       ImageView selectedIcon = holder.getView(R.id.y3);
        TextView tvPackageName = holder.getView(R.id.I2);
        TextView tvAmount = holder.getView(R.id.F2);
        TextView tvOriginalAmount = holder.getView(R.id.k7);
        ConstraintLayout container = holder.getView(R.id.G2);

        TextView tvDiscount = holder.getView(R.id.H2);

        ConstraintLayout rlSelectBg = holder.getView(R.id.e4);

        // When isDiscount is 1, the original money shows struck through with a "￥" prefix and the
        // main amount shows discountMoney. Any other value hides the original price and shows
        // money as the amount.
        if (item.getIsDiscount()==1) {
            tvOriginalAmount.setVisibility(View.VISIBLE);
            // setFlags replaces the whole paint flag set, clearing anti-aliasing too, so the next
            // line turns anti-aliasing back on.
            tvOriginalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalAmount.getPaint().setAntiAlias(true);
            tvOriginalAmount.setText("￥" + NumberUtils.formatDecimalString(item.getMoney()));
            tvAmount.setText(NumberUtils.formatDecimalString(item.getDiscountMoney()));
        } else {
            tvOriginalAmount.setVisibility(View.GONE);
            // Clears the text as well as hiding the view, so a recycled row keeps no stale
            // original price.
            tvOriginalAmount.setText("");
            tvAmount.setText(NumberUtils.formatDecimalString(item.getMoney()));
        }


        tvDiscount.setText(item.getBottomTips());
        tvPackageName.setText(item.getTopTips());
        tvHorn.setText(item.getHornTips());

        // 设置标签显示逻辑
        if (Integer.valueOf(0).equals(item.getHornSwitch())) {
            // 不显示标签
            tvHorn.setVisibility(View.GONE);
        } else if (Integer.valueOf(1).equals(item.getHornSwitch())) {
            // 显示标签
            tvHorn.setVisibility(View.VISIBLE);
            ViewUtils.animateTag(tvHorn);
        } else {
            tvHorn.setVisibility(View.GONE);
        }

        // For example, after setSelectedItem(listItem), only that row shows the selected icon and
        // overlay, uses color s for its discount and original-price text, and takes drawables F
        // and b. Every other row gets color y with drawables G and k.
        if (selectedItem!=null&&selectedItem == item) {
            selectedIcon.setVisibility(View.VISIBLE);
            rlSelectBg.setVisibility(View.VISIBLE);
            tvDiscount.setTextColor(ContextCompat.getColor(getContext(), R.color.s));
            tvOriginalAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.s));
            tvDiscount.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.F));
            container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.b));
        } else {
            selectedIcon.setVisibility(View.GONE);
            rlSelectBg.setVisibility(View.GONE);
            tvDiscount.setTextColor(ContextCompat.getColor(getContext(), R.color.y));
            tvOriginalAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.y));
            tvDiscount.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.G));
            container.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.k));
        }
    }

    /**
     * Passing null clears the highlight, because the null check in convert fails for every row.
     */
    public void setSelectedItem(MoneyBean item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }
}
