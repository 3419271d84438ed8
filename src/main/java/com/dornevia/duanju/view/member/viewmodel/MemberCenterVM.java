/*
 * Drives the member center screen. refresh fills the user name from local storage and starts three
 * independent requests: benefit config, user info and price tiers for selectedPayType. Their
 * results reach the view through single-shot events and observable fields. A paid order goes
 * through queryPayResult, which on confirmation sets paySuccess, switches selectedPayType to
 * Alipay and refreshes everything. refreshCardText combines the fetched user info with member
 * content cached in MMKV to choose the card remark, the auto-renew state and the expiry text.
 */
package com.dornevia.duanju.view.member.viewmodel;

import command.Action;
import command.BindingCommand;

import app.common.JsonUtils;
import app.common.MmkvStore;
import com.dornevia.duanju.utils.ToastUtils2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import bean.PackageItemBean;

import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;
import com.dornevia.duanju.http.api.PaymentResultsApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.MemberPackagesBean;
import com.dornevia.duanju.pay.QueryPaymentApi;
import com.dornevia.duanju.view.member.mode.MemberCenterModel;

import java.util.ArrayList;

/**
 * 会员中心 ViewModel
 */
public class MemberCenterVM extends BaseViewModel<MemberCenterModel> {

    public MutableLiveData payTypeEvent = new MutableLiveData();
    public ObservableField userNameField = new ObservableField<>();
    public ObservableField cardRemark = new ObservableField<>();
    public ObservableField autoRenewEnabled = new ObservableField<>(false);
    public ObservableField renewalChecked = new ObservableField<>(false);
    public ObservableField validTimeText = new ObservableField<>();
    /**
     * Bound to the close control; it only fires closeEvent, and the observer does the actual
     * closing.
     */
    public BindingCommand closeCommand =
            new BindingCommand(
                    new Action() {
                        @Override
                        public void call() {
                            closeEvent.setValue(null);
                        }
                    });
    /**
     * Null until the first successful loadUserInfo; refreshCardText reads it without a null check.
     */
    public UserinformationApi.Bean userInfo;
    public boolean paySuccess = false;
    /**
     * Starts at 0, which matches neither pay-type constant below, and becomes payTypeAlipay after
     * a successful payment; refresh always loads tiers for its current value.
     */
    public int selectedPayType = 0;
    public SingleLiveEvent<MemberPackagesBean> packagesEvent = new SingleLiveEvent<>();
    public SingleLiveEvent closeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent globalServiceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent userInfoEvent = new SingleLiveEvent<>();

    // Config
    public final int payTypeWechat = 1;

    public final int payTypeAlipay = 2;

    public MemberCenterVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public MemberCenterModel createModel() {
        return new MemberCenterModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refresh() {
        userNameField.set(UserInfo.getName());
        loadMemberBenefit();
        loadUserInfo();
        // The three loads run concurrently in no fixed order, so observers must not assume that
        // benefits arrive before tiers or user info.
        loadMemberPackages(selectedPayType);
    }

    public void loadMemberPackages(int payType) {
        model.loadMemberPackages(payType,
                new Callback<MemberPackagesBean>() {
                    @Override
                    public void onSuccess(MemberPackagesBean data) {
                        // Failures reach an empty handler, so no event fires and observers hear
                        // nothing.
                        packagesEvent.setValue(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public void loadMemberBenefit() {
        new GlobalService()
                .doGlobalService(
                        "MEMBER_BENEFIT,MEMBER_CONTENT",
                        getLifecycleOwner(),
                        new Callback<GlobalServiceApi.Bean>() {
                            @Override
                            public void onSuccess(GlobalServiceApi.Bean data) {
                                // The event carries no payload; it only tells observers that the
                                // two requested config keys have been fetched.
                                globalServiceEvent.setValue(null);
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                            }
                        });
    }

    /**
     * Alipay is listed first and WeChat second; only the WeChat entry gets an explicit selected
     * flag, true when payType is 1, so buildPayTypes(1) marks WeChat and buildPayTypes(2) passes
     * false.
     */
    public ArrayList buildPayTypes(int payType) {
        ArrayList list = new ArrayList();
        list.add(new PackageItemBean(payTypeAlipay, "支付宝支付", R.mipmap.ic_alipay));
        list.add(new PackageItemBean(payTypeWechat, "微信支付", R.mipmap.ic_wechat_pay, payType == payTypeWechat));
        return list;
    }

    public void onPaySuccess() {
        paySuccess = true;
        // Switching to Alipay before refresh means the follow-up tier request uses pay type 2.
        selectedPayType = payTypeAlipay;
        refresh();
        ToastUtils2.showShortToast("支付成功");
    }

    public void queryPayResult(String orderPayId) {
        // Both outcomes of the query call notifyDismiss; only a confirmed payment goes on to
        // onPaySuccess.
        hideLoading();
        new QueryPaymentApi()
                .query(
                        orderPayId,
                        new Callback<PaymentResultsApi.Bean>() {
                            @Override
                            public void onSuccess(PaymentResultsApi.Bean data) {
                                notifyDismiss();
                                onPaySuccess();
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                notifyDismiss();
                            }
                        });
    }

    public UserinformationApi.Bean getUserInfo() {
        return userInfo;
    }

    public void loadUserInfo() {
        model.loadUserInfo(
                new Callback<UserinformationApi.Bean>() {
                    @Override
                    public void onSuccess(UserinformationApi.Bean data) {
                        // userInfo is stored before refreshCardText runs because that method reads
                        // the field directly.
                        userInfo = data;
                        refreshCardText();
                        userInfoEvent.setValue(userInfo);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    public final void refreshCardText() {
        // Reads the member content JSON cached under the key memberContent; if nothing parses to a
        // bean, every card field keeps its value.
        String memberBenefitsStr = MmkvStore.getString("memberContent", "");
        MemberContentBean memberContentBean = (MemberContentBean) JsonUtils.parseObject(memberBenefitsStr, MemberContentBean.class);
        if (memberContentBean != null) {
            // A terminated membership shows the non-member remark with auto-renew off and
            // unchecked; an active one shows the member remark, turns both on and sets the expiry
            // text. The terminated branch does not clear validTimeText.
            if (userInfo.isMemberTerminate()) {
                cardRemark.set(memberContentBean.getCardRemark());
                autoRenewEnabled.set(false);
                renewalChecked.set(false);
            } else {
                autoRenewEnabled.set(true);
                cardRemark.set(memberContentBean.getCardMemberRemark());
                renewalChecked.set(true);
                String expireTime = userInfo.getMemberValidTimeFormat();
                //有效期
                validTimeText.set(expireTime + " 到期");
            }

        }
    }
}
