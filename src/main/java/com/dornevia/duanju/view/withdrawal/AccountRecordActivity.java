/*
 * Shows a coin count and a cash balance passed in through start(), counting each up from zero over
 * 500 ms above a two-page pager of record lists. start() packs the values into a Bundle under
 * "coin" and "cash", and handleExtras reads them back with defaults of 0 and "0.00" before
 * initData animates them. The pager cannot be swiped, so its page changes only through the view
 * model's tabLiveData.
 */
package com.dornevia.duanju.view.withdrawal;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityAccountRecordBinding;
import com.dornevia.duanju.view.withdrawal.viewmodel.AccountRecordVM;

import java.text.DecimalFormat;

public class AccountRecordActivity extends BaseVMActivity<ActivityAccountRecordBinding, AccountRecordVM> {

    /**
     * Coin total from the "coin" extra, 0 when absent; end value of the coin count-up.
     */
    public long coinAmount;
    /**
     * Parsed with Float.parseFloat in initData, so it must hold a plain number such as "12.50".
     */
    public String cashAmount;//元

    /* ================= 启动入口 ================= */
    public static void start(long coin, String cash) {
        // These keys must match the ones read in handleExtras.
        Bundle b = new Bundle();
        b.putLong("coin", coin);
        b.putString("cash", cash);
        ActivityUtils.startActivity(b, AccountRecordActivity.class);
    }

    @Override
    public void handleExtras(Bundle bundle) {
        coinAmount = bundle.getLong("coin", 0L);
        // The two-argument getString returns "0.00" when the key is missing or holds null, so this
        // field is not null here.
        cashAmount = bundle.getString("cash", "0.00");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_record;
    }

    @Override
    public void initData() {
        animateCoin(0, coinAmount);
        // An empty string would make parseFloat throw, so it is turned into "0" first.
        if (TextUtils.isEmpty(cashAmount)) {
            cashAmount = "0";
        }
        animatePrice(0f, Float.parseFloat(cashAmount));

        // Index 1 selects page 0 (the "GOLD" list) and any other index selects page 1 ("MONEY");
        // false jumps to the page without a scroll animation.
        viewModel.tabLiveData.observe(this, index -> {
            if (index == 1) {
                binding.viewPager.setCurrentItem(0, false);
            } else {
                binding.viewPager.setCurrentItem(1, false);
            }
        });

    }

    @Override
    public void initView() {
        // With swiping off, tabLiveData is the only thing that changes the page.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new TabPagerAdapter(this));
    }

    public final void animatePrice(float start, float end) {
        try {
            // The "0.00" pattern always gives two decimals, e.g. 3.5 is shown as 3.50.
            DecimalFormat df = new DecimalFormat("0.00");
            // Each frame calls updatePriceText, and the decelerate curve makes the count slow down
            // as it nears end.
            ValueAnimator va = ValueAnimator.ofFloat(start, end);
            va.setDuration(500);
            va.setInterpolator(new DecelerateInterpolator());
            va.addUpdateListener(a -> updatePriceText(df, a));
            va.start();
        } catch (Exception e) {

        }
    }

    public final void updatePriceText(DecimalFormat df, ValueAnimator a) {
        float value = (float) a.getAnimatedValue();
        binding.tvCash.setText(
                df.format(value)
        );
    }

    public final void animateCoin(long start, long end) {
        // Bounds are narrowed to int; ofInt yields Integer frames, which is what the cast in
        // updateCoinText expects.
        ValueAnimator va = ValueAnimator.ofInt((int) start, (int) end);
        va.setDuration(500);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(a -> {
            updateCoinText(a);
        });
        va.start();
    }

    public final void updateCoinText(ValueAnimator a) {
        int value = (int) a.getAnimatedValue();
        binding.tvCoin.setText(String.valueOf(value));
    }

    /**
     * Serves two pages that are both GoldDetailsFragment and differ only in the reward type
     * argument.
     */
    public class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {

            switch (position) {
                case 0:
                    return GoldDetailsFragment.newInstance("GOLD");
                case 1:
                    return GoldDetailsFragment.newInstance("MONEY");
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
