/*
 * Shows the deletion terms in a web view with Cancel and Confirm buttons, and refuses to confirm
 * until the checkbox is ticked. After that, DeleteAccountVM deletes the account while a loading
 * dialog is shown. On success the local login is cleared and a visitor login is requested with the
 * stored OAID. When that login returns, its token, analytics user, ad config and a logout event
 * are applied, and the screen closes. Cancel just closes the screen.
 */
package com.dornevia.duanju.view.login;

import android.view.View;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityDeleteAccountBinding;
import com.dornevia.duanju.http.api.DeleteAccountApi;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.screen.model.ScreenModel;
import com.dornevia.duanju.viewmodel.activity.DeleteAccountVM;

import com.hjq.http.EasyConfig;

import agreement.AgreementUrls;
import app.common.MmkvStore;
import app.model.TextHolder;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * 注销账号: shows the privacy terms, and once the box is ticked deletes the account on the server;
 * the app then runs as a visitor again.
 */
public class DeleteAccountActivity extends BaseVMActivity<ActivityDeleteAccountBinding, DeleteAccountVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initView() {
        binding.customerTitle1.setTitle("注销账号");
        binding.textView5.setText("我已阅读并同意以上注销须知");
        binding.textView7.setText("取消");
        binding.textView8.setText("确认注销");
        binding.textView7.setOnClickListener(this);
        binding.textView8.setOnClickListener(this);
    }

    @Override
    public void initData() {
        binding.webView3.loadUrl(AgreementUrls.buildUrl(2));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.textView7) {
            finish();
        } else if (v == binding.textView8) {
            // The checkbox gates the request: nothing is sent until it is ticked.
            if (!binding.checkBox4.isChecked()) {
                ToastUtils2.showShortToast("请先阅读并勾选注销须知");
                return;
            }
            // The loading dialog is dismissed in both callbacks, so it does not stay up after the
            // server answers.
            showDefaultLoading();
            viewModel.deleteAccount(new Callback<DeleteAccountApi.DataBean>() {
                @Override
                public void onSuccess(DeleteAccountApi.DataBean result) {
                    dismissLoading();
                    // The local login is cleared before the visitor login is requested; the screen
                    // stays open until that request returns.
                    UserInfo.outLogin();
                    ToastUtils2.showShortToast("账号已注销");
                    requestTouristLogin();
                }

                @Override
                public void onFailure(int code, String msg) {
                    dismissLoading();
                    ToastUtils2.showShortToast(msg);
                }
            });
        }
    }

    /** As SettingActivity.requestTouristLogin: a visitor session replaces the deleted one, then the screen closes. */
    private void requestTouristLogin() {
        ScreenModel model = new ScreenModel();
        // Held through a WeakReference, so the pending request does not keep a finished activity
        // strongly reachable.
        model.setLifecycleOwnerRef(new WeakReference<>(this));
        // The stored OAID, or an empty string if none was saved, is passed to the visitor login.
        model.requestTouristLogin(MmkvStore.getString("AndroidOAID", ""), login -> {
            // A null login leaves the user logged out and the screen open, with no message shown.
            if (login != null) {
                UserInfo.login(login);
                // UserInfo.login runs first, so getToken returns the new visitor token for the
                // Authorization header of later EasyHttp requests.
                EasyConfig.getInstance().addHeader("Authorization", UserInfo.getToken());
                SensorSingle.getInstance().loginSensors(login.getLoginUser().getUserId());
                new GlobalService().getAdConfig(null);
                // Tells the EventBus subscribers about the account change using the same text as a
                // logout.
                EventBus.getDefault().post(new TextHolder("退出登录"));
                finish();
            }
        });
    }
}
