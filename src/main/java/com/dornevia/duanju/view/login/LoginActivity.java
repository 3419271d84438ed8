/*
 * Runs a two-step phone login screen: a phone panel inflated from one ViewStub formats and
 * validates the number, and a code panel inflated from a second ViewStub takes the verification
 * code. The get-code button checks the number and the agreement checkbox, then asks LoginViewModel
 * to send a code. The reply arrives through codeSentLiveData and either opens the code panel or
 * restarts the resend countdown. A full code from VerifyCodeView goes to viewModel.login, and
 * loginResultLiveData delivers the token, which is stored, added as a request header and broadcast
 * before the activity finishes. An agreement dialog reports back through an EventBus LoginEvent,
 * so the activity registers in initData and unregisters in onDestroy.
 */
package com.dornevia.duanju.view.login;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.TextHolder;

import com.hjq.http.EasyConfig;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityLoginBinding;
import com.dornevia.duanju.http.api.LoginApi;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.login.viewmodel.LoginViewModel;
import com.dornevia.duanju.view.mine.settings.AgreementNormalActivity;

import com.dornevia.duanju.utils.ClickThrottle;

import agreement.AgreementUrls;

import dialog.LoginAgreementDialog;

import login.onekey.OneKeyLoginHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.LoginEvent;

public class LoginActivity extends BaseVMActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    private ViewStub loginViewStub;
    private ViewStub secondViewStub;
    private View loginView;
    private View secondView;
    private TextView tvUserAgreement;
    private TextView tvPrivacyPolicy;
    private TextView tvButtonGetCode;
    /**
     * Mirrors the checkbox, but is also set to true when a code is sent and when the agreement
     * dialog reports consent.
     */
    private boolean isCheckAgreement = false;
    private CheckBox checkBoxAgreement;
    private ImageView ivClear;
    private EditText etPhone;
    /**
     * Digits only, at most 11, and still null until the phone field first changes.
     */
    private String phoneNumber;
    private CustomerTitle customerTitle;
    private CountDownTimer countDownTimer;
    private ObjectAnimator countdownAnimator;
    /**
     * True while a resend countdown is running; it gates startCountdown and blocks resend clicks.
     */
    private boolean resendFlag = false;
    private TextView tvResendCode;
    private TextView tvPhoneNumber;
    private VerifyCodeView codeInput;

    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    @Override
    public void initView() {

        // The binding exposes ViewStub proxies; the raw stubs are kept so each panel can be
        // inflated the first time it is shown.
        loginViewStub = binding.loginViewStub.getViewStub();
        secondViewStub = binding.secondViewStub.getViewStub();

        // The phone panel is shown first; the code panel stays uninflated until a code has been
        // sent.
        initLogin();

    }

    @Override
    public void initData() {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // One observer each: a reply to a resend (code panel showing) restarts the countdown.
        viewModel.codeSentLiveData.observe(this, sent -> {
            if (secondView != null && secondView.getVisibility() == View.VISIBLE) {
                onResendCodeDone(sent);
            } else {
                onCodeRequestDone(sent);
            }
        });
        // Called for every login result; onLoginSuccess itself ignores null data or a result with
        // no token.
        viewModel.loginResultLiveData.observe(this, this::onLoginSuccess);
    }

    private void initLogin() {
        // Inflating a ViewStub works only once, so the stub is used only while loginView is still
        // null.
        if (loginView == null) {
            loginView =  loginViewStub.inflate();
        }

        loginView.setVisibility(View.VISIBLE);

        if (secondView != null) {
            secondView.setVisibility(View.GONE);
        }

        //初始登陆界面布局控件
        tvUserAgreement = loginView.findViewById(R.id.D4);
        tvPrivacyPolicy = loginView.findViewById(R.id.C4);
        checkBoxAgreement = loginView.findViewById(R.id.Q);
        ivClear = loginView.findViewById(R.id.H4);
        etPhone = loginView.findViewById(R.id.G4);
        tvButtonGetCode = loginView.findViewById(R.id.F4);
        customerTitle = loginView.findViewById(R.id.m1);

        // The title only reports the click to analytics here; every listener in this class ends
        // with the same tracking call.
        customerTitle.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title string and the URL built from index 1 are passed straight to
                // AgreementNormalActivity.
                AgreementNormalActivity.start("用户协议", AgreementUrls.buildUrl(1));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgreementNormalActivity.start("隐私政策", AgreementUrls.buildUrl(2));

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        checkBoxAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The get-code button reads this flag, not the checkbox itself.
            isCheckAgreement = isChecked;

            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field fires the text watcher, which hides this icon again and
                // resets phoneNumber to empty.
                etPhone.setText("");

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // EditText按电话格式显示
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //空实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only digits are kept, so the spaces added by afterTextChanged never reach
                // validation or the request.
                phoneNumber = s.toString().replaceAll("\\D", "");

                if (etPhone.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
                // Typed text uses size 18; an empty field drops back to 16 just below.
                etPhone.setTextSize(18);

                // 超过11位数字时只保留前11位数字（空格由afterTextChanged重新插入）
                if (phoneNumber.length() > 11) {
                    // For example, pasting 139123456789 gives 13912345678; setText re-enters this
                    // watcher with the shortened text, and the cursor moves to the end.
                    phoneNumber = phoneNumber.substring(0, 11);
                    etPhone.setText(phoneNumber);
                    etPhone.setSelection(etPhone.length());
                }

                if ("".equals(etPhone.getText().toString())) {
                    etPhone.setTextSize(16);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are only ever inserted at index 3 or later, so text shorter than 4
                // characters has none to fix.
                if (s.length() < 4) {
                    return;
                } else {
                    // The watcher detaches while it edits s, otherwise each delete and insert
                    // below would call it again.
                    etPhone.removeTextChangedListener(this);

                    // 先去掉所有空格
                    int i = 0;
                    while (i < s.length()) {
                        if (s.charAt(i) == ' ') {
                            s.delete(i, i + 1);
                        } else {
                            i++;
                        }
                    }

                    // Spaces go after the 3rd and 7th digits: 13812345678 becomes 138 1234 5678,
                    // and 13812 becomes 138 12.
                    int totalLength = s.length();
                    if (totalLength > 7) {
                        s.insert(3, String.valueOf(' '));
                        // If the cursor lands just after the new space, it is moved back to just
                        // before it.
                        if (etPhone.getSelectionStart() == 4) {
                            etPhone.setSelection(3);
                        }

                        s.insert(8, String.valueOf(' '));
                        if (etPhone.getSelectionStart() == 9) {
                            etPhone.setSelection(8);
                        }
                    } else if (totalLength > 3) {
                        s.insert(3, String.valueOf(' '));
                        if (etPhone.getSelectionStart() == 4) {
                            etPhone.setSelection(3);
                        }
                    }

                    // Reattached only after all edits are done, so the next keystroke is formatted
                    // again.
                    etPhone.addTextChangedListener(this);
                }
            }
        });

        tvButtonGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A click within 1500 ms of the previous one is still tracked but does nothing
                // else.
                if (ClickThrottle.isFastClick(v, 1500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Hides the soft keyboard before any toast or dialog appears.
                @SuppressLint("WrongConstant") InputMethodManager imm = (InputMethodManager) ReflectionUtils.getActivity().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // An empty number does nothing. A null number (field never edited) passes this
                // test, then fails checkPhoneValid and shows the toast.
                if (!"".equals(phoneNumber)) {
                    if (!checkPhoneValid(phoneNumber)) {
                        showToast("请输入正确的手机号");
                    } else {
                        if (!isCheckAgreement) {
                            // Without the box ticked, a dialog asks for consent; its answer comes
                            // back as a LoginEvent to onMessageEventLike.
                            LoginAgreementDialog loginAgreementDialog = new LoginAgreementDialog(LoginActivity.this, phoneNumber, true);
                            loginAgreementDialog.show();
                        } else {
                            requestVerifyCode();
                        }
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

     //验证手机号格式
    private boolean checkPhoneValid(String phone) {
        // Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9: 13812345678
        // passes, 12812345678 fails.
        return phone != null &&
                phone.matches("^1[3-9]\\d{9}$");
    }

    public void requestVerifyCode() {
        // The result arrives later on codeSentLiveData, not as a return value.
        viewModel.sendLoginCode(phoneNumber);
    }

    private void onCodeRequestDone(Boolean sent) {
        // When sending fails nothing changes, and the phone panel stays up.
        if (sent) {
            // resendFlag must be set before showCodePanel, because startCountdown creates a timer
            // only while the flag is true.
            resendFlag = true;
            isCheckAgreement = true;
            // 若已有定时器，先销毁
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

            showCodePanel();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showCodePanel() {
        // Like the phone panel, this stub is inflated only once; later calls reuse secondView.
        if (secondView == null) {
            secondView = secondViewStub.inflate();
        }

        secondView.setVisibility(View.VISIBLE);

        if (loginView != null) {
            loginView.setVisibility(View.GONE);
        }

        // Views are looked up again on every call; customerTitle now points at the code panel's
        // title.
        codeInput = secondView.findViewById(R.id.Hb);
        tvResendCode = secondView.findViewById(R.id.Sa);
        tvPhoneNumber = secondView.findViewById(R.id.Va);
        customerTitle = secondView.findViewById(R.id.m1);

        startCountdown();

        // For 13812345678 the label shows 138****5678.
        if (!TextUtils.isEmpty(phoneNumber)) {
            String maskedPhone = maskPhone(phoneNumber);
            tvPhoneNumber.setText("验证码已发送至" + maskedPhone);
        }

        codeInput.requestKeyboard();
        // A full code in the cells submits the login, and so does the keyboard's Done action.
        codeInput.setOnInputVerifyCodeViewCompleted(verifyCode -> {
            submitLogin(verifyCode);
        });

        tvResendCode.setOnClickListener(v -> {
            // 重发验证码的点击事件
            if (!resendFlag){
                viewModel.sendLoginCode(phoneNumber);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Unlike the first send, no timer is cancelled here; a resend click is only acted on after the
     * previous countdown has finished.
     */
    private void onResendCodeDone(Boolean sent) {
        if (sent) {
            resendFlag = true;
            startCountdown();
        }
    }

    private void submitLogin(String code) {
        // The indicator is closed in onLoginSuccess, which dismisses it for every delivered
        // result, even one without a token.
        showDefaultLoading();

        viewModel.login(phoneNumber, code);
    }

    private void onLoginSuccess(LoginApi.DataBean data) {
        // Only a result with a token counts as success; otherwise the screen stays open.
        if (data != null && data.getToken() != null) {
            data.setLogin(true);
            // 登录成功，保存Token
            UserInfo.login(data);
            // 设置网络请求头Token
            EasyConfig.getInstance().addHeader("Authorization", data.getToken());
            Log.i("EasyHttp", "登录成功1");
            //发送登录成功消息
            EventBus.getDefault().post(new TextHolder("登录成功"));

            // Ad configuration is reloaded now that requests carry the Authorization header.
            viewModel.loadAdConfig();

            resetLoginState();

            //神策登陆
            SensorSingle.getInstance().loginSensors(data.getLoginUser().getUserId());

            // Also closes the one-key login page, so both login routes are left once this one
            // succeeds.
            OneKeyLoginHelper.getInstance().dismissAuthPage();

            finish();
        }
        dismissLoading();
    }

    private void resetLoginState() {
    }

    private String maskPhone(String phone) {
        // A string of 11 or more characters keeps its first 3 characters and everything from index
        // 7; shorter input is returned unchanged.
        if (phone != null && phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    private void startCountdown() {
        // No timer is created unless resendFlag is already set, so callers set it first.
        if (resendFlag) {
            // Runs for 60 seconds with one-second ticks; each tick shows the whole seconds left.
            countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                @SuppressLint("SetTextI18n")
                public void onTick(long millisUntilFinished) {
                    tvResendCode.setText(millisUntilFinished / 1000 + "s后重新获取");
                    tvResendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.y));

                }

                @SuppressLint("SetTextI18n")
                public void onFinish() {
                    tvResendCode.setText("重新获取");
                    tvResendCode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.H));
                    // Clearing the flag lets the resend click send a code again.
                    resendFlag = false;

                }

            }.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops pending ticks so they cannot update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (countdownAnimator != null && countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
            countdownAnimator = null;
        }

        // Matches the registration made in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    //获取协议监听
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onMessageEventLike(LoginEvent loginEvent){
         // A refusal does nothing, and the phone panel stays as it is.
         if (loginEvent.isAgreed()) {
             //是否获取协议
            isCheckAgreement = true;
             // setChecked fires the checkbox listener, which sets isCheckAgreement again and
             // tracks a click.
             checkBoxAgreement.setChecked(true);
             // The dialog was opened by 获取验证码: agreeing sends the code.
             requestVerifyCode();
        }
    }
}
