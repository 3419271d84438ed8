/*
 * Shows recharge amounts and payment methods for a locked episode and submits the chosen order.
 * Callers fill the parameters with setPayParams before show(); show() registers for EventBus
 * events, asks the view model for user info and fills the amount grid from paymentBean. Picking an
 * amount rebuilds the renewal remark, the method list and the agreement links; the pay button then
 * runs the agreement check, an optional login prompt and PayManager. A success, from the
 * PayManager callback or from a PaymentEvent, sets paySuccess, posts an EpisodeSelectEvent for the
 * episode and dismisses, which unregisters from EventBus.
 */
package app.dialog;

import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.ObjectUtils;

import app.dialog2.BaseBindingDialog;

import app.share.WeChatInstallChecker;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.EpisodeSelectEvent;
import app.model.PaymentEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogPaymentBinding;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.agreement.MemberServiceAgreementActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;
import com.dornevia.duanju.view.custom.GridSpacingItemDecoration;
import com.dornevia.duanju.view.member.MoreTopUpsActivity;
import com.dornevia.duanju.view.payment.dialog.RechargePromptPopup;
import com.dornevia.duanju.view.play.adapter.PaymentAdapter;
import com.dornevia.duanju.view.play.adapter.PaymentChooseAdapter;
import com.dornevia.duanju.view.play.viewmodel.PaymentDialogVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dornevia.duanju.utils.DensityUtils;

import com.dornevia.duanju.utils.ClickThrottle;
import com.dornevia.duanju.pay.PayCallback;
import bean.PackageItemBean;
import dialog.AgreementDialog;

public class PaymentWatchDialog extends BaseBindingDialog<PaymentDialogVM, DialogPaymentBinding> {


    private int episodeNo;
    private PaymentChooseAdapter chooseAdapter;
    private PaymentAdapter payAdapter;
    private PaymentBean paymentBean;

    private List<MoneyBean> moneyList = new ArrayList<>();

    private String videoId;// 视频id
    private int free;


    /**
     * The amount the order is placed for; null until parseMoneyChoices or a grid tap sets it, and
     * pay() refuses to submit while it is empty.
     */
    private MoneyBean selectedMoney;

    /**
     * Selected payment method id. pay() checks for WeChat only when it is 1, maps 2 to Alipay and
     * any other value to WeChat Pay.
     */
    private int payChannel = 0; //充值方式
    /**
     * Reset to false on every show() and set to true only by a successful payment; read back
     * through showDefaultLoading().
     */
    private boolean paySuccess = false;
    protected String pointName; //看点名
    private String rechargeType;
    private int firstEpisodeNo;
    private String videoParam;
    private String origin;

    public PaymentWatchDialog(FragmentActivity activity) {
        super(activity, activity);
        setOwnerActivity(activity);
    }

    @Override
    public PaymentDialogVM createViewModel2() {
        return new PaymentDialogVM(BaseApplication.getInstance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.l0;
    }

    @Override
    public int getVariableId2() {
        return 32;
    }

    @Override
    public void onAfterCreate() {
        // pointName comes from setPayParams, so that must be called before the dialog is created.
        binding2.tvPointName.setText(pointName + "看点");

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Guarded by isRegistered(this), so dismissing a dialog that was never shown does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void show() {
        super.show();
        // Guarded by isRegistered(this), so calling show() again on a showing dialog does not call register a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        paySuccess = false;
        viewModel2.loadUserInfo();
        applyPaymentBean();
    }

    /**
     * Does nothing when paymentBean is null. payAdapter is only created in setDismissListener, so
     * that method must already have run.
     */
    private void applyPaymentBean() {
        if (paymentBean != null) {
            if (!TextUtils.isEmpty(paymentBean.getBtn())) {
                binding2.tvPay.setText(paymentBean.getBtn());
            }

            if (!TextUtils.isEmpty(paymentBean.getTitle())) {
                binding2.tvTitle.setText(paymentBean.getTitle());
            }

            // Amounts are parsed only when isCharge is 1. Otherwise the grid gets whatever
            // moneyList already holds, which is empty on the first show.
            if (paymentBean.getIsCharge() == 1) {
                parseMoneyChoices(paymentBean.getChargeTemplate().getAndroidMoneyChoose());
            }
            payAdapter.setList(moneyList);
            // setChecked fires the checkbox's change listener whenever the state flips, so the
            // stored agreement date follows the server's auto-check flag.
            updateAutoCheck();

        }
    }

    /**
     * Parses the JSON amount list and keeps only entries with isRecommend 1. The More link depends
     * on the full parsed count, not the kept count: 5 parsed entries with 3 recommended show 3
     * tiles and a visible More. The default is the first kept entry with isDefault 1, else the
     * first kept entry. With no kept entries, selectedMoney keeps its previous value and nothing
     * is refreshed.
     */
    private void parseMoneyChoices(String androidMoneyChoose) {

        moneyList.clear();
        List<MoneyBean> moneyBeanList = JsonUtils.parseArray(androidMoneyChoose, MoneyBean.class);
        if (moneyBeanList.size() <= 4) {
            binding2.tvMore.setVisibility(View.GONE);
        } else {
            binding2.tvMore.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < moneyBeanList.size(); i++) {
            if (moneyBeanList.get(i).getIsRecommend() == 1) {
                moneyList.add(moneyBeanList.get(i));
            }
        }

        //拿出选中的面额

        if (ObjectUtils.isNotEmpty(moneyList)) {
            selectedMoney = null;
            for (int i = 0; i < moneyList.size(); i++) {
                if (moneyList.get(i).getIsDefault() == 1) {
                    selectedMoney = moneyList.get(i);
                    break;
                }
            }
            // 後台没有设置
            if (selectedMoney == null) {
                selectedMoney = moneyList.get(0);
            }
            payAdapter.setSelectedId(selectedMoney.getId());
            payAdapter.setList(moneyList);
            refreshPayInfo();
        }
    }


    /**
     * Builds the views and creates the two adapters that applyPaymentBean and refreshPayInfo use.
     * It sets up the method list, first built from createPayMethods(1), a two-column amount grid
     * with 9 dp spacing, and every click handler.
     */
    @Override
    public void setDismissListener() {
        binding2.rvPayMethod.setLayoutManager(new LinearLayoutManager(getContext()));
        chooseAdapter = new PaymentChooseAdapter(viewModel2.createPayMethods(1));
        binding2.rvPayMethod.setAdapter(chooseAdapter);
        chooseAdapter.setOnItemClickListener(this::onChooseItemClick);

        payAdapter = new PaymentAdapter(new ArrayList<>());
        binding2.rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding2.rvMoney.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(9.0F), false));
        binding2.rvMoney.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(this::onMoneyItemClick);

        binding2.ivClose.setOnClickListener(this::onCloseClick);
        binding2.tvMore.setOnClickListener(this::onMoreClick);
        // Every change of the checkbox, whether from a tap or from setChecked, records the
        // agreement date.
        binding2.cbAgreement.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            saveAgreementCheckDate(buttonView, isChecked);
        }));
        binding2.tvPay.setOnClickListener(this::onPayClick);


    }

    /**
     * Stores the current time in milliseconds under agreementCheckDate when checked and 0 when
     * unchecked, so a non-zero value is the time of the last check. It is static and takes the
     * button as a parameter, so it needs no dialog instance.
     */
    public static void saveAgreementCheckDate(CompoundButton buttonView, boolean isChecked) {
        MmkvStore.putLong("agreementCheckDate", isChecked ? System.currentTimeMillis() : 0L);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    private void onCloseClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Opens the full amount list in another activity, passing the charge template, the playback
     * context and the auto-check flag; this dialog stays open.
     */
    private void onMoreClick(View view) {
        Intent intent = new Intent(getContext(), MoreTopUpsActivity.class);
        intent.putExtra("androidMoneyChoose", paymentBean.getChargeTemplate().getAndroidMoneyChoose());
        intent.putExtra("rechargeTemplateId", paymentBean.getChargeTemplate().getRechargeTemplateId());
        intent.putExtra("channelType", paymentBean.getChannelType());
        intent.putExtra("tips", paymentBean.getChargeTemplate().getTips());
        intent.putExtra("videoId", videoId);
        intent.putExtra("free", free);
        intent.putExtra("episodeNo", episodeNo);
        intent.putExtra("firstEpisodeNo", firstEpisodeNo);
        intent.putExtra("videoParam", videoParam);
        intent.putExtra("origin", origin);
        intent.putExtra("origin", origin);
        intent.putExtra("isAutoCheck", paymentBean.getIsAutoCheck());
        getContext().startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * refreshPayInfo runs before the adapter gets the new id, and setList is called again with the
     * same list so the grid redraws the selection.
     */
    private void onMoneyItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedMoney = (MoneyBean) adapter.getItem(position);
        refreshPayInfo();

        payAdapter.setSelectedId(selectedMoney.getId());
        payAdapter.setList(moneyList);


    }


    /**
     * Rebuilds everything that depends on the selected amount, and does nothing while
     * selectedMoney is null.
     */
    private void refreshPayInfo() {
        if (selectedMoney != null) {
            // The remark is shown only when there is member content with a renewal remark and
            // playletType is not 3; otherwise it is cleared. For isKeep 1, the template is filled
            // with validTime, money and discountMoney; otherwise the normal remark is shown.
            if (viewModel2.memberContent != null && !TextUtils.isEmpty(viewModel2.memberContent.getAndroidRenewalRemark()) && selectedMoney.getPlayletType() != 3) {
                String desc;
                if (selectedMoney.getIsKeep() == 1) {
                    desc = viewModel2.formatTemplate(viewModel2.memberContent.getAndroidRenewalRemark(), selectedMoney.getValidTime(), selectedMoney.getMoney(), selectedMoney.getDiscountMoney());
                } else {
                    desc = viewModel2.memberContent.getAndroidNormalRemark();
                }
                binding2.tvRenewalRemark.setFoldText(desc);
            } else {
                binding2.tvRenewalRemark.setText("");
            }


            // The method list depends on isKeep. The choice is reset to 2 with
            // setSelectedPosition(2) on every amount change, so a method picked earlier does not
            // carry over to the new amount.
            chooseAdapter.setList(viewModel2.createPayMethods(selectedMoney.getIsKeep()));
            // 默认选中支付宝
            payChannel = 2;
            chooseAdapter.setSelectedPosition(2);

            setAgreementText();
        }
    }


    /**
     * Disabled methods are ignored. The item's id becomes payChannel and is also passed as the
     * adapter's selected position, so ids double as list positions.
     */
    private void onChooseItemClick(BaseQuickAdapter adapter, View view, int position) {
        PackageItemBean selectedPayMethod = (PackageItemBean) adapter.getData().get(position);
        if (selectedPayMethod.isDisabled()) {
            return;
        }
        payChannel = selectedPayMethod.getId();
        chooseAdapter.setSelectedPosition(payChannel);

    }


    private void autoAgreeAndPay() {
        binding2.cbAgreement.setChecked(true);
        checkLoginAndPay();
    }

    private void onPayClick(View view) {
        if (ClickThrottle.isFastClick(binding2.cbAgreement)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // Without consent, an agreement dialog is shown instead of paying. It lists the recharge
        // agreement, plus the member service agreement for a playletType 1 amount with isKeep 1,
        // the same condition that adds the second link in setAgreementText.
        if (!binding2.cbAgreement.isChecked()) {
            AgreementDialog agreementDialog = new AgreementDialog(getContext());
            if (selectedMoney != null && selectedMoney.getPlayletType() == 1 && selectedMoney.getIsKeep() == 1) {
                agreementDialog.setShowRechargeAgreement(true);
                agreementDialog.setShowMemberAgreement(true);
            } else {
                agreementDialog.setShowRechargeAgreement(true);
            }
            agreementDialog.setOnAgreeListener(this::autoAgreeAndPay);
            agreementDialog.show();
        } else {
            checkLoginAndPay();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Guests are prompted only when rechargeType is "normal"; any other type, or a logged-in user,
     * pays at once. Back and outside touch cannot close the prompt. Its primary button opens login
     * from the top activity, and its secondary button pays without logging in.
     */
    private void checkLoginAndPay() {
        if (!UserInfo.isLogin() && rechargeType.equals("normal")) {
            RechargePromptPopup rechargePromptPopup = new RechargePromptPopup(getContext());
            rechargePromptPopup.setOnClickLinstener(new RechargePromptPopup.RechargePromptCallback() {
                @Override
                public void onPrimaryClick() {
                    LoginUtils.navigateByLoginState(ActivityUtils.getTopActivity());
                }

                @Override
                public void onSecondaryClick() {
                    pay();
                }
            });
            new com.lxj.xpopup.XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(rechargePromptPopup)
                    .show();
        } else {
            pay();
        }
    }

    private void updateAutoCheck() {
        if (paymentBean == null) {
            binding2.cbAgreement.setChecked(false);
            return;
        }

        if (paymentBean.getIsAutoCheck() != null && paymentBean.getIsAutoCheck() == 1) {
            binding2.cbAgreement.setChecked(true);
        } else {
            binding2.cbAgreement.setChecked(false);
        }
    }

    /**
     * Must be called before show(), since applyPaymentBean, onMoreClick and pay() read these
     * values. The first argument becomes paymentBean.
     */
    public void setPayParams(PaymentBean paymentDialog, int free, String videoId, int episodeNo, String pointName, String rechargeType, int firstEpisodeNo,
                             String videoParam, String origin) {
        this.paymentBean = paymentDialog;
        this.free = free;
        this.videoId = videoId;
        this.episodeNo = episodeNo;
        this.pointName = pointName;
        this.rechargeType = rechargeType;
        this.firstEpisodeNo = firstEpisodeNo;
        this.videoParam = videoParam;
        this.origin = origin;

    }

    private void pay() {
        if (payChannel == 1) {
            // Only channel 1 is checked for an installed WeChat; if it is missing, the flow ends
            // here with a toast.
            if (!WeChatInstallChecker.isWeChatInstalled(getContext())) {
                Log.i("是否安装微信", "没有安装");
                showToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                return;
            }
        }
        if (ObjectUtils.isEmpty(selectedMoney)) {

            showToast("数据异常，请稍后再试");
            return;
        }
        String paidMoney = selectedMoney.getMoney();
        // The discounted price is charged only when isDiscount is 1: money "30" with discountMoney
        // "19.9" submits "19.9", and otherwise "30".
        String payMoney = selectedMoney.getIsDiscount() == 1 ? selectedMoney.getDiscountMoney() : paidMoney;
        // Channel 2 maps to Alipay and every other value to WeChat Pay, while the raw payChannel
        // number also goes into the order request.
        PayConfig.PayChannel channel = (payChannel == 2) ? PayConfig.PayChannel.ALIPAY : PayConfig.PayChannel.WECHAT_PAY;
        SubmitanorderApi params = new SubmitanorderApi(payChannel, payMoney, paymentBean.getChargeTemplate().getRechargeTemplateId(), selectedMoney.getId(),
                videoId, episodeNo, null, firstEpisodeNo, videoParam);

        params.setOrigin(origin);
        params.setFree(free);

        PayManager payment = new PayManager(getOwnerActivity(), channel);
        payment.submitOrder(params, new PayCallback() {
            @Override
            public void onSuccess(PayConfig.PayChannel payChannel, String orderId) {
                paySuccess = true;
                Log.i("playletType---PaymentWatchDialog", "" + selectedMoney.getPlayletType());
                // playletType 1 and 2 are passed on unchanged and any other value is sent as 3;
                // dismiss() then unregisters from EventBus.
                if (selectedMoney.getPlayletType() == 1) {
                    EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 1, orderId));
                } else if (selectedMoney.getPlayletType() == 2) {
                    EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 2, orderId));
                } else {
                    EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 3, orderId));
                }

                dismiss();
            }

            @Override
            public void onFailure(String msg) {
                showToast("哦呜，充值失败~");
            }
        });
    }

    /**
     * Builds the agreement line: a prefix and a space, the recharge agreement link, then the
     * member service link for a playletType 1 amount with isKeep 1. Each span covers the text just
     * appended: a 5-character prefix plus a space and a 4-character link give length 10 and a span
     * from 6 to 10. Any exception is caught and printed, and the previous text stays.
     */
    private void setAgreementText() {

        try {
            String protocolStr = getContext().getString(R.string.U);
            String protocolStr2 = getContext().getString(R.string.L);

            SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.F) + " ");
            builder.append(protocolStr);

            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent intent = new Intent(getContext(), RechargeAgreementActivity.class);
                    getContext().startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getContext().getColor(R.color.j));
                }
            }, builder.length() - protocolStr.length(), builder.length(), 0);

            if (selectedMoney.getPlayletType() == 1 && selectedMoney.getIsKeep() == 1) {
                builder.append(protocolStr2);

                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(getContext(), MemberServiceAgreementActivity.class);
                        getContext().startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }


                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getContext().getColor(R.color.j));
                    }
                }, builder.length() - protocolStr2.length(), builder.length(), 0);
            }


            // LinkMovementMethod lets the clickable spans receive taps, and the transparent
            // highlight hides the pressed background.
            binding2.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            binding2.tvAgreement.setText(builder);
            binding2.tvAgreement.setHighlightColor(Color.TRANSPARENT);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean showDefaultLoading() {
        return paySuccess;
    }

    private void showToast(String msg) {
        ToastUtils2.showShortToast(msg);
    }

    /**
     * Delivered on the main thread while the dialog is registered. The dialog is dismissed whether
     * or not the event reports success; only a success sets paySuccess and posts an
     * EpisodeSelectEvent with the event's playletType and order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaymentEvent event) {

        Log.i("充值结果", "handlePaySuccessEvent--" + event.isSuccess());
        if (event.isSuccess()) {
            paySuccess = true;
            EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, event.getPlayletType(), event.getOrderId()));
        }
        dismiss();
    }

}
