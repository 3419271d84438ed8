/*
 * Backs a member-purchase dialog. bindPaymentData merges per-call PaymentBean text with member
 * content cached as JSON in MMKV, pushes title and button text into LiveData and emits the parsed
 * content through a single-shot event. payClickCommand only signals dismissEvent, leaving the
 * dialog to act on the click. createPayMethods builds the payment-method entries the dialog lists.
 */
package com.dornevia.duanju.view.play.viewmodel;

import command.Action;
import command.BindingCommand;

import app.common.JsonUtils;
import app.common.MmkvStore;

import bean.PackageItemBean;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.play.model.PlaceholderModelA;

import java.util.ArrayList;

/**
 * 付费购买会员开通会员弹窗
 */
public class MemberTemplateDialogVM extends BaseViewModel<PlaceholderModelA> {
    /**
     * Ids of the two payment methods; createPayMethods compares selectedId against wechatPayType
     * to choose the preselected entry.
     */
    final public int wechatPayType = 1;
    final public int alipayPayType = 2;
    // 立即开通按钮文案
    public MutableLiveData<String> buttonText = new MutableLiveData<>("立即开通");
    // 会员套餐内容
    public MemberContentBean memberContent;
    // 对话框标题文本
    public MutableLiveData<String> dialogTitle = new MutableLiveData<>(ResourceUtils.getStringRes(R.string.member_dialog_title));
    // 支付点击命令
    public BindingCommand payClickCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // The emitted value carries nothing; the emission itself tells the dialog to close.
            dismissEvent.setValue(null);
        }
    });
    // 会员内容事件
    public SingleLiveEvent<MemberContentBean> memberContentEvent = new SingleLiveEvent<>();
    // 关闭弹窗的通知给对应的dialog
    public SingleLiveEvent dismissEvent = new SingleLiveEvent<>();
    public MemberTemplateDialogVM(@NonNull Application application) {
        super(application);
    }

    /**
     * 读取会员内容信息，绑定并更新视图
     *
     * @param paymentBean 包含标题、按钮文案等信息的支付参数
     */
    public void bindPaymentData(PaymentBean paymentBean) {
        // Reread on every call, so whatever is stored under "memberContent" at bind time is used.
        String content = MmkvStore.getString("memberContent", "");
        memberContent = JsonUtils.parseObject(content, MemberContentBean.class);
        // Title priority: a non-empty PaymentBean title wins, else the cached content's title; if
        // neither applies, the string-resource default stays. The button text below follows the
        // same order.
        if (paymentBean != null && !TextUtils.isEmpty(paymentBean.getTitle())) {
            dialogTitle.setValue(paymentBean.getTitle());
        } else if (memberContent != null) {
            dialogTitle.setValue(memberContent.getChargePopTitle());
        }

        if (paymentBean != null && !TextUtils.isEmpty(paymentBean.getBtn())) {
            buttonText.setValue(paymentBean.getBtn());
        } else if (memberContent != null) {
            buttonText.setValue(memberContent.getChargePopBtn());
        }
        // Emitted even when memberContent is null, so observers must handle a null payload.
        memberContentEvent.setValue(memberContent);

    }

    /**
     * @return 创建支付方式条目列表并设置默认选中项
     */
    public ArrayList createPayMethods(int selectedId) {
        ArrayList<PackageItemBean> list = new ArrayList();
        // Alipay comes first and uses the constructor without a selection flag, so only the WeChat
        // entry is marked here: selectedId 1 selects WeChat, while 2 leaves both entries without
        // an explicit flag.
        list.add(new PackageItemBean(alipayPayType, "支付宝支付", R.mipmap.ic_alipay));
        list.add(new PackageItemBean(wechatPayType, "微信支付", R.mipmap.ic_wechat_pay, selectedId == wechatPayType));
        return list;
    }

    @Override
    public PlaceholderModelA createModel() {
        return new PlaceholderModelA();
    }
}
