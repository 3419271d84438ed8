/*
 * Hosts the order screens as two tabs over a ViewPager2: recharge orders (OrderFragment) and share
 * rewards (ShareAwardFragment). Swiping is disabled, so pages change only through the tabs. The
 * mediator takes the tab labels from tabTitles by position.
 */
package com.dornevia.duanju.view.mine.order;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityOrderBinding;
import com.dornevia.duanju.view.mine.order.adapter.OrderFragmentAdapter;
import com.dornevia.duanju.view.mine.order.viewmodel.OrderVM;

public class OrderActivity extends BaseVMActivity<ActivityOrderBinding, OrderVM> {
    public OrderFragmentAdapter fragmentAdapter;

    /**
     * The order of these titles must match the addFragment calls, since setTabTitle indexes this
     * array by page position.
     */
    public String[] tabTitles = {"充值订单", "分享奖励"};

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    public void initView() {
        fragmentAdapter = new OrderFragmentAdapter(this);

        fragmentAdapter.addFragment(new OrderFragment());
        fragmentAdapter.addFragment(new ShareAwardFragment());

        binding.viewPager.setUserInputEnabled(false);

        binding.viewPager.setAdapter(fragmentAdapter);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, this::setTabTitle).attach();

    }

    @Override
    public void initData() {

    }

    public final void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles[position]);
    }
}
