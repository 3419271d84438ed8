/*
 * Supplies the top-up screen's list of payment methods, using the same two pay-type codes as the
 * member center: WeChat 1 and Alipay 2.
 */
package com.dornevia.duanju.view.member.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import bean.PackageItemBean;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.view.member.mode.MoreTopUpsModel;

import java.util.ArrayList;

public class MoreTopUpsVM extends BaseViewModel<MoreTopUpsModel> {
    // Config
    public final int payTypeWechat = 1;

    public final int payTypeAlipay = 2;

    public MoreTopUpsVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public MoreTopUpsModel createModel() {
        return new MoreTopUpsModel();
    }


    /**
     * Alipay comes first with no explicit selection flag; WeChat is flagged only when payType
     * equals 1, so buildPayTypes(2) gives it false.
     */
    public ArrayList buildPayTypes(int payType) {
        ArrayList list = new ArrayList();
        list.add(new PackageItemBean(payTypeAlipay, "支付宝支付", R.mipmap.ic_alipay));
        list.add(
                new PackageItemBean(payTypeWechat, "微信支付", R.mipmap.ic_wechat_pay, payType == payTypeWechat));
        return list;
    }
}
