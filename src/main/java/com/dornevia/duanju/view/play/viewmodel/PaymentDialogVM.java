/*
 * Supplies a payment dialog with pay-method entries, template text and the user's M-coin balance.
 * The constructor parses member content cached as JSON in MMKV once, so memberContent reflects
 * what was stored when the view model was created. loadUserInfo asks PaymentDialogModel for user
 * information and, on success, updateMcoinBalance writes the account value as text into
 * mcoinBalance, which starts at "0".
 */
package com.dornevia.duanju.view.play.viewmodel;

import bean.PackageItemBean;

import app.common.PeriodType;
import app.common.JsonUtils;
import app.common.MmkvStore;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.view.play.model.PaymentDialogModel;

import java.util.ArrayList;

/**
 * 定义 创建条目、mvm绑定等
 */

public class PaymentDialogVM extends BaseViewModel<PaymentDialogModel> {
    final public int wechatPayType = 1;
    final public int alipayPayType = 2;
    // m币余额
    public MutableLiveData<String> mcoinBalance = new MutableLiveData("0");
    public MemberContentBean memberContent;

    // 构造函数
    public PaymentDialogVM(@NonNull Application application) {
        super(application);
        String content = MmkvStore.getString("memberContent", "");
        memberContent = JsonUtils.parseObject(content, MemberContentBean.class);

    }

    @Override
    public PaymentDialogModel createModel() {
        return new PaymentDialogModel();
    }

    /**
     * Fills placeholders in label: {0} and {3} get the period label for propertyType, {2} gets
     * property, and {1} gets replaceValue unless it is null, empty or "0", in which case property
     * is used. Example: replaceValue "3" with property "1" puts 3 in {1} and 1 in {2};
     * replaceValue "0" puts 1 in both.
     */
    public String formatTemplate(String label, int propertyType, String property, String replaceValue) {
        String monthsValue;
        if (!TextUtils.isEmpty(replaceValue) && !replaceValue.equals("0")) {
            monthsValue = replaceValue;
        } else {
            monthsValue = property;
        }
        String oTim = PeriodType.getLabel(propertyType);
        // String.replace swaps every occurrence, so a placeholder repeated in label is filled each
        // time; a null property ends up as the text "null".
        return label.replace("{0}", oTim).replace("{1}", monthsValue + "").replace("{2}", property + "").replace("{3}", oTim);


    }

    /**
     * @return 创建支付方式条目列表并设置默认选中项
     */
    public ArrayList createPayMethods(int selectedId) {
        ArrayList<PackageItemBean> list = new ArrayList();
        list.add(new PackageItemBean(alipayPayType, "支付宝支付", R.mipmap.ic_alipay));
        // Same layout as the member dialog: Alipay first without a flag, WeChat selected only when
        // selectedId equals wechatPayType.
        list.add(new PackageItemBean(wechatPayType, "微信支付", R.mipmap.ic_wechat_pay, selectedId == wechatPayType));
        return list;
    }

    public final void updateMcoinBalance(UserinformationApi.Bean bean) {
        // The account value is turned into text by concatenation, so it is shown exactly as the
        // bean returns it.
        mcoinBalance.setValue(bean.getMcoinAccount() + "");
    }

    public void loadUserInfo() {
        model.getUserInformation(new Callback<UserinformationApi.Bean>() {
            @Override
            public void onSuccess(UserinformationApi.Bean o) {
                updateMcoinBalance(o);
            }
        });
    }
}
