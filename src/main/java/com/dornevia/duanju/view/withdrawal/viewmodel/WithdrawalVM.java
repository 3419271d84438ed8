/*
 * Backs a withdrawal screen: it loads the account's Alipay binding, the balance and a title, binds
 * Alipay through an authorize-then-bind round trip, and submits a withdrawal order, sometimes
 * after an incentive ad. The fields accountBean, cashConfig and currentActivity are shared by
 * these flows. setActivity must run before authorizeAlipay or any path that reaches
 * dismissLoadingOnUi, and setCashConfig must run before requestWithdraw or showIncentiveAd.
 * Results go to the view through LiveData fields and single-shot events. The two animation helpers
 * share only the animating flag.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import command.Action;
import command.BindingCommand;

import app.common.JsonUtils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.AccountBindApi;
import com.dornevia.duanju.http.api.AccountEithdrawalApi;
import com.dornevia.duanju.http.api.AuthInfoApi;
import com.dornevia.duanju.http.api.BalanceApi;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.OrderConfirmApi;
import com.dornevia.duanju.http.bean.WithdrawConfigBean;
import com.dornevia.duanju.utils.ConfigCache;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.withdrawal.model.WithdrawalModel;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;

import app.ad.AdManager;
import app.ads.AdPosition;
import app.ad.AdConfigCache;
import com.dornevia.duanju.utils.ClickThrottle;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.pay.PayCallback;
import com.dornevia.duanju.pay.AlipayResult;
import app.common.ObjectUtils;

public class WithdrawalVM extends BaseViewModel<WithdrawalModel> {

    public MutableLiveData balanceAmount = new MutableLiveData<>("0");

    public MutableLiveData mainTitle = new MutableLiveData();

    /**
     * Starts with a resource string and is replaced by the Alipay nickname, or "已绑定" when the
     * nickname is empty, once the account is bound.
     */
    public MutableLiveData bindStatusText = new MutableLiveData<>(ResourceUtils.getStringRes(R.string.k));

    public MutableLiveData loading = new MutableLiveData<>(false);

    /**
     * The withdraw command sets this to true only when Alipay is bound and cashConfig is present;
     * the order itself is sent through requestWithdraw.
     */
    public MutableLiveData withdrawEnabled = new MutableLiveData();

    public AccountEithdrawalApi.Bean accountBean;
    /**
     * Written only for failure code 300006 with a non-empty message, and set before
     * withdrawStatusEvent fires so an observer of that event can read it.
     */
    public String failureMessage;
    public AccountEithdrawalApi.CashConfig cashConfig;

    /**
     * Stays true from the start of either animation until its translation animator ends or is
     * cancelled.
     */
    public boolean animating;

    public BindingCommand alipayClickCommand = new BindingCommand(new Action() {
        @Override
        public void call() {

            if (ClickThrottle.isFastClick())
                return;

            // A bound account only selects the "alipay" channel; an unbound or not yet loaded
            // account starts the authorize flow instead.
            if (accountBean != null && accountBean.getAlipay() != null && accountBean.getAlipay().binded == 1) {
                selectedChannel.setValue("alipay");

            }else {
                authorizeAlipay();
            }

        }
    });

    public BindingCommand noopCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // Does nothing beyond the throttle check.
            if (ClickThrottle.isFastClick())
                return;
        }
    });

    public BindingCommand withdrawCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            if(ClickThrottle.isFastClick())
                return;

            // Clicks before the account is loaded are ignored silently.
            if (accountBean != null) {
                if(accountBean.getAlipay().binded == 1) {
                    if(cashConfig != null){
                        withdrawEnabled.setValue(true);
                    } else {
                        ToastUtils2.showShortToast("提现失败，请稍后再试");
                    }
                } else {
                    ToastUtils2.showLongToastRes(R.string.Q);
                }
            }

        }
    });



    public WithdrawalVM(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<AccountEithdrawalApi.Bean> accountUpdateEvent = new SingleLiveEvent<>();

    /**
     * Set to "alipay" by the Alipay click command when the account is already bound.
     */
    public MutableLiveData<String> selectedChannel = new MutableLiveData<>();

    /**
     * Carries the order's withdraw status on success, 300006 for that specific failure, or -1 for
     * any other failure.
     */
    public SingleLiveEvent<Integer> withdrawStatusEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<BalanceApi.Bean> balanceEvent = new SingleLiveEvent<>();

    public BalanceApi.Bean balanceBean;

    @Override
    public WithdrawalModel createModel() {
        return new WithdrawalModel();
    }

    public void loadAccountInfo() {
        ((WithdrawalModel) model).loadWithdrawalConfig(new Callback<AccountEithdrawalApi.Bean>() {
            @Override
            public void onSuccess(AccountEithdrawalApi.Bean bean) {
                // A null result keeps any earlier accountBean, and falls back to status 2 only
                // when nothing was loaded before.
                if(bean != null) {
                    setStatusType(4);
                    accountBean = bean;
                    accountUpdateEvent.setValue(accountBean);
                    if (accountBean.getAlipay().binded == 1) {
                        bindStatusText.setValue(!TextUtils.isEmpty(accountBean.getAlipay().getNickname()) ?
                                accountBean.getAlipay().getNickname() : "已绑定");
                    } else {
                        bindStatusText.setValue(ResourceUtils.getStringRes(R.string.k));
                    }
                }else if(accountBean == null){
                    setStatusType(2);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed refresh leaves previously loaded account data on screen and switches to
                // status 2 only on a first load.
                if(accountBean == null){
                    setStatusType(2);
                }
            }
        });
    }

    public BalanceApi.Bean getBalanceBean() {
        return balanceBean;
    }

    public void authorizeAlipay() {
        AuthInfoApi api = new AuthInfoApi("alipay");
        // Requests auth info for "alipay" and hands the Alipay result string to extractAuthCode. A
        // missing code or a failed authorization shows the same CODE5 error.
        new PayManager(currentActivity, PayConfig.PayChannel.ALIPAY).authorize(api, new PayCallback() {
            @Override
            public void onSuccess(AlipayResult result) {
                String resultInfo = result.getResult();
                String authCode = extractAuthCode(resultInfo);
                // An empty value, such as from "auth_code=&x=1", counts as missing, just like an
                // absent key.
                if (!TextUtils.isEmpty(authCode)) {
                    bindAccount("alipay", authCode);
                }else {
                    ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE5.code);
                }

            }

            @Override
            public void onFailure(String job) {
                ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE5.code);
            }
        });
    }

    /**
     * Splits the &-separated result and returns the value of the first pair whose text begins with
     * "auth_code=". For example, "success=true&auth_code=ab12&user_id=7" yields "ab12". The "=" is
     * part of the prefix, so a key like "auth_code_x" never matches. resultInfo must be non-null,
     * because split is called on it directly.
     */
    public static String extractAuthCode(String resultInfo) {
        String[] keyValuePairs = resultInfo.split("&");
        for (String pair : keyValuePairs) {
            if (pair.startsWith("auth_code=")) {
                return pair.substring("auth_code=".length());
            }
        }
        return null; // 找不到 auth_code 时返回 null
    }

    public void bindAccount(String channel, String authCode) {
        ((WithdrawalModel) model).bindAccount(channel, authCode, new Callback<AccountBindApi.Bean>() {
            @Override
            public void onSuccess(AccountBindApi.Bean bean) {
                // Only the "alipay" channel updates state here; a successful bind on any other
                // channel changes nothing.
                if(channel.equals("alipay")) {
                    // Updates the cached bean in place when one is stored, otherwise reloads it.
                    // accountUpdateEvent then re-emits the same object so the view redraws.
                    if (accountBean == null) {
                        loadAccountInfo();
                        return;
                    }
                    accountBean.getAlipay().setBinded(1);
                    accountBean.getAlipay().setNickname(bean.getNickname());
                    bindStatusText.setValue(!TextUtils.isEmpty(accountBean.getAlipay().getNickname()) ?
                            accountBean.getAlipay().getNickname() : "已绑定");
                    accountUpdateEvent.setValue(accountBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Dismisses through currentActivity on the UI thread, so setActivity must have run
                // before a bind can fail.
                dismissLoadingOnUi();
                ErrorHandler.showErrorByCode(ErrorHandler.ErrorCode.CODE5.code);
            }
        });
    }

    public void setActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void setCashConfig(AccountEithdrawalApi.CashConfig cashConfig) {
        this.cashConfig = cashConfig;
    }

    public Activity currentActivity;



    public void loadWithdrawTitle(){
        WithdrawConfigBean withdrawConfigBean = ConfigCache.getWithdrawConfig();
        // Uses the cached withdraw config when present and otherwise fetches the "WITHDRAW_CONFIG"
        // entry. Its JSON string is parsed into the same bean type.
        if(withdrawConfigBean != null){
            mainTitle.setValue(withdrawConfigBean.getWithdrawMainTitle());
        } else {
            new GlobalService().doGlobalService("WITHDRAW_CONFIG", getLifecycleOwner(), new Callback<GlobalServiceApi.Bean>() {
                @Override
                public void onSuccess(GlobalServiceApi.Bean bean) {
                    // An empty config string leaves mainTitle unchanged.
                    if(TextUtils.isEmpty(bean.getConfigMap().getWITHDRAW_CONFIG())){
                        return;
                    }
                    WithdrawConfigBean withdrawConfigBean = JsonUtils.parseObject(bean.getConfigMap().getWITHDRAW_CONFIG(),WithdrawConfigBean.class);
                    mainTitle.setValue(withdrawConfigBean.getWithdrawMainTitle());
                }
            });
        }
    }

    public void loadBalance(){
        ((WithdrawalModel) model).loadBalance(new Callback<BalanceApi.Bean>() {
            @Override
            public void onSuccess(BalanceApi.Bean bean) {
                // A null result or a failure leaves balanceBean and balanceEvent as they were.
                if(bean != null) {
                    balanceBean = bean;
                    balanceEvent.setValue(balanceBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    public final void dismissLoadingOnUi() {
        // Posts to the main thread because the network callbacks may arrive on another thread, and
        // notifyDismiss is expected on the UI thread; currentActivity must be non-null.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               notifyDismiss();
            }
        });
    }

    public void submitWithdraw(String cashId,String channel) {
        // hideLoading runs before the request, and each callback below then dismisses through
        // dismissLoadingOnUi.
        hideLoading();
        ((WithdrawalModel) model).confirmOrder(cashId, channel, new Callback<OrderConfirmApi.Bean>() {
            /**
             * 请求失败
             */
            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingOnUi();
                // Only code 300006 with a message is passed through as is. Every other failure is
                // collapsed to -1, so observers tell them apart by value alone.
                if(code == 300006 && !TextUtils.isEmpty(msg)){
                    failureMessage = msg;
                    withdrawStatusEvent.setValue(code);

                }else {
                    withdrawStatusEvent.setValue(-1);
                }

            }

            @Override
            public void onSuccess(OrderConfirmApi.Bean bean) {
                dismissLoadingOnUi();
                withdrawStatusEvent.setValue(bean.getWithdrawStatus());

            }

        });
    }


    public void requestWithdraw(FragmentActivity fragmentActivity) {



        // An enable value of 0 blocks the withdrawal and shows the server's msg. Otherwise an ad
        // is shown first only when playIncentiveAd is 1 and a "withdrawal_incentive" ad config
        // with an Android ad id is cached. If no such config exists, the order goes straight to
        // submitWithdraw with the "alipay" channel.
        if (cashConfig.enable == 0){
            ToastUtils2.showShortToast(cashConfig.msg);
        }else {
            if (cashConfig.getPlayIncentiveAd() == 1) {
                AdConfigBean.AdvertiseConfigVOListBean drawBean = AdConfigCache.findAdvertiseBean("withdrawal_incentive");
                if (ObjectUtils.isNotEmpty(drawBean) && ObjectUtils.isNotEmpty(drawBean.getAndroidAdId())) {
                    showIncentiveAd(fragmentActivity,drawBean);
                } else {
                    submitWithdraw(cashConfig.getCashId(), "alipay");
                }
            } else {
                submitWithdraw(cashConfig.getCashId(), "alipay");
            }
        }

    }

    public void showIncentiveAd(FragmentActivity fragmentActivity, AdConfigBean.AdvertiseConfigVOListBean drawBean) {
        DrawAdCallback drawAdCallback = new DrawAdCallback() {
            @Override
            public void onResult(boolean result, String _error) {
                // Submits whether the ad reported success or not, so the ad delays the order but
                // never blocks it.
                submitWithdraw(cashConfig.getCashId(),"alipay");

            }
        };
        // The found bean and the cached bean for the same key are both passed, along with 0, to
        // the ad manager.
        AdManager.getInstance().show(AdPosition.AD_POSITION_WITHDRAWAL_INCENTIVE, fragmentActivity, drawBean, AdConfigCache.getAdvertiseBean("withdrawal_incentive"), 0, drawAdCallback);
    }

    /**
     * 显示动画
     */
    public void showWithAnimation(View view, float deltaY) {
        // Sets the flag before any animator starts, so callers checking animating see the view as
        // busy at once.
        animating = true;

        view.setVisibility(View.VISIBLE);

        // Fades in and slides from deltaY back to 0 over 150 ms, with both animators running in
        // parallel. Only the translation animator's listener clears the flag, and both share the
        // same duration.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        alphaAnimator.setDuration(150);
        ObjectAnimator translationAnimatorY = ObjectAnimator.ofFloat(view, "translationY", deltaY, 0);
        translationAnimatorY.setDuration(150);

        alphaAnimator.start();
        translationAnimatorY.start();

        translationAnimatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 退出动画
     */
    public void hideWithAnimation(View view, float deltaY) {
        animating = true;

        // Reverses the entry animation over 300 ms, twice as long as showing: it fades out and
        // slides from 0 to deltaY.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
        alphaAnimator.setDuration(300);
        ObjectAnimator translationAnimatorY = ObjectAnimator.ofFloat(view, "translationY", 0, deltaY);
        translationAnimatorY.setDuration(300);

        alphaAnimator.start();
        translationAnimatorY.start();

        translationAnimatorY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a normal end hides the view with GONE; a cancel clears the flag but leaves
                // the view visible.
                view.setVisibility(View.GONE);
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

}
