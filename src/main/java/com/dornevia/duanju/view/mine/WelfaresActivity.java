/*
 * Hosts WelfaresFragment2 in its container and hands result code 100 back to the caller when it
 * finishes.
 */
package com.dornevia.duanju.view.mine;

import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityWelfaresBinding;
import com.dornevia.duanju.view.fragment.WelfaresFragment2;

public class WelfaresActivity extends BaseVMActivity<ActivityWelfaresBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfares;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer,new WelfaresFragment2()).commit();
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so that it is in place when the caller is given
        // the result.
        setResult(100);
        super.finish();
    }
}
