/*
 * Binds fragment_cash_details to CashDetailsVM through the base fragment class; it loads no data
 * and sets up no views of its own, since initData and initView are empty.
 */
package com.dornevia.duanju.view.withdrawal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dornevia.base.mvvm.base.BaseVMFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.FragmentCashDetailsBinding;
import com.dornevia.duanju.view.withdrawal.viewmodel.CashDetailsVM;

public class CashDetailsFragment extends BaseVMFragment<FragmentCashDetailsBinding, CashDetailsVM> {


    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cash_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

}
