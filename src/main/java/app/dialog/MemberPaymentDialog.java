/*
 * Runs the member purchase flow: a dialog listing price packages, benefits, payment channels and
 * agreement links, which submits an order through PayManager. The caller sets setPaymentArgs and a
 * PaymentResultListener, then shows the dialog; show() resets the paid flag and rebuilds the
 * package list from the PaymentBean's charge template. Picking a package refreshes the remark, the
 * channels and the agreement text. A dismissEvent from MemberTemplateDialogVM starts buying:
 * agreement check, login prompt, then pay(). On success an EpisodeSelectEvent is posted and
 * dismiss() reports onPaid; any other dismiss reports onCancel.
 */
package app.dialog;

import app.adapter.ChargePopAdapter;
import dialog.AgreementDialog;
import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.PeriodType;
import app.dialog2.BaseBindingDialog;
import app.model.EpisodeSelectEvent;
import com.dornevia.duanju.pay.PayCallback;
import bean.PackageItemBean;
import app.share.WeChatInstallChecker;
import com.dornevia.duanju.utils.ClickThrottle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogMemberTemplateBinding;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.bean.MemberBenefitsBean;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.http.bean.PaymentBean;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.agreement.MemberServiceAgreementActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;
import com.dornevia.duanju.view.custom.CenterLayoutManager;
import com.dornevia.duanju.view.custom.HorizontalSpacingItemDecoration;
import com.dornevia.duanju.view.payment.dialog.RechargePromptPopup;
import com.dornevia.duanju.view.play.adapter.MemberPopupAdapter;
import com.dornevia.duanju.view.play.adapter.PaymentChooseAdapter;
import com.dornevia.duanju.view.play.viewmodel.MemberTemplateDialogVM;

import java.util.ArrayList;
import java.util.List;

public class MemberPaymentDialog extends BaseBindingDialog<MemberTemplateDialogVM, DialogMemberTemplateBinding> implements View.OnClickListener {
    public PaymentResultListener paymentListener;

    /**
     * Channel id from the chosen PackageItemBean: 1 requires WeChat to be installed, 2 maps to
     * Alipay, and pay() sends any other value to WeChat Pay. refreshMemberInfo resets it to 2 on
     * each package change.
     */
    public int paymentType = 0;
    /**
     * Cached from the view model's memberContentEvent; while it is null the remark text is hidden.
     */
    public MemberContentBean memberContent;
    /**
     * Filled by loadMoneyList; memberPopupAdapter is built over this list and is notified after
     * each refill.
     */
    public List<MoneyBean> moneyList = new ArrayList<>();
    public MemberPopupAdapter memberPopupAdapter;
    /**
     * Package used by pay(), set by loadMoneyList and onMoneySelected; pay() stops with a network
     * toast while it is null.
     */
    public MoneyBean selectedMoney = null;
    public ChargePopAdapter benefitAdapter;
    public PaymentChooseAdapter paymentAdapter;
    /**
     * 购买后是否成功
     */
    public boolean paid = false;
    /**
     * Supplies the video id and episode number for the order and for the EpisodeSelectEvent; it
     * must be set through setPaymentArgs before paying.
     */
    public WatchEpisodeBean.RecordsBean selectedEpisode;
    /**
     * 充值弹窗来源
     */
    public String from;
    public String scene;
    public String origin;
    public int free;
    public int unlockType;
    /**
     * Holds the charge template whose money-choice JSON fills the package list;
     * refreshPaymentOptions does nothing while it is null.
     */
    public PaymentBean paymentBean;

    /**
     * The activity is stored as owner because pay() hands getOwnerActivity() to PayManager.
     */
    public MemberPaymentDialog(FragmentActivity context) {
        super(context,context);
        setOwnerActivity(context);
    }

    /**
     * Must be called before show() and before buying, since refreshPaymentOptions reads
     * paymentBean on show and the pay path reads all of these arguments.
     */
    public void setPaymentArgs(WatchEpisodeBean.RecordsBean selectedEpisode,PaymentBean paymentBean,String from,int free,int unlockType,String scene,String origin){
        this.selectedEpisode=selectedEpisode;
        this.paymentBean=paymentBean;
        this.from=from;
        this.free=free;
        this.unlockType=unlockType;
        this.scene=scene;
        this.origin=origin;
    }

    public interface PaymentResultListener {
        void onPaid();
        void onCancel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_member_template;
    }

    @Override
    public void onAfterCreate() {
        memberPopupAdapter = new MemberPopupAdapter(getContext(), moneyList);
        binding2.secondList.setAdapter(memberPopupAdapter);

        observeViewModel();
        loadBenefits();
        viewModel2.bindPaymentData(paymentBean);

        binding2.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the check time in milliseconds, or 0 when unchecked; setChecked in
                // refreshPaymentOptions also triggers this whenever it changes the state.
                MmkvStore.putLong("memberAgreementCheckDate", isChecked?System.currentTimeMillis():0L);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        memberPopupAdapter.setOnItemClickListener((adapter, view, position) -> onMoneySelected(adapter, view, position));
    }

    // data binding variable id
    @Override
    public int getVariableId2() {
        return 32;
    }

    @Override
    public void dismiss() {
        // The listener is told after the dialog closes. paid decides which callback fires, which
        // is why onSuccess sets it before calling dismiss().
        super.dismiss();

        if(paid){
            if(paymentListener!=null){
                paymentListener.onPaid();
            }
        }else{
            if(paymentListener!=null){
                paymentListener.onCancel();
            }
        }
    }

    @Override
    public void setDismissListener() {
        // Sets up the close image, the benefit grid, the package row and the payment list; it also
        // creates paymentAdapter, which refreshMemberInfo uses without a null check.
        binding2.avatarImage.setOnClickListener(this);
        binding2.gridView.setSelector(new ColorDrawable(0));

        binding2.secondList.addItemDecoration(new HorizontalSpacingItemDecoration(
                DensityUtils.dpToPx(getContext(), 4.0F),
                DensityUtils.dpToPx(getContext(), 8.0F),
                DensityUtils.dpToPx(getContext(), 8.0F)
        ));

        binding2.secondList.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        // Vertical scrolling is off here and nested scrolling is disabled below, so the payment
        // list never scrolls on its own inside the dialog.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding2.firstList.setLayoutManager(linearLayoutManager);

        // Starts with the channel set for argument 1; refreshMemberInfo replaces it with the set
        // for the chosen package's isKeep value.
        paymentAdapter = new PaymentChooseAdapter(viewModel2.createPayMethods(1));
        binding2.firstList.setAdapter(paymentAdapter);
        binding2.firstList.setNestedScrollingEnabled(false);
        paymentAdapter.setOnItemClickListener((adapter, view, position) -> onPaymentTypeSelected(adapter, view, position));
    }

    @Override
    public void onClick(View v) {

        // Only the avatar image closes the dialog; any other view routed here is only tracked.
        if (v.getId() == R.id.avatar_image) {
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setPaymentListener(PaymentResultListener listener) {
        this.paymentListener = listener;
    }

    @Override
    public void show() {
        // The window flags are changed before super.show(), so the white navigation bar is in
        // place when the dialog appears.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // 确保导航栏区域显示纯色背景
            window.setNavigationBarColor(Color.WHITE);
        }
        super.show();

        // Reset on every show, so a dialog reused after a purchase reports onCancel unless a new
        // payment succeeds.
        paid = false;
        refreshPaymentOptions();
    }

    public final void checkLoginAndPay() {
        // Only a guest opening from the "normal" source is prompted: the primary button goes to
        // login without paying, and the secondary one calls pay() anyway. For logged-in users from
        // is never read.
        if (!UserInfo.isLogin()&&from.equals("normal")) {
            // 未登录
            RechargePromptPopup popup = new RechargePromptPopup(getContext());
            popup.setOnClickLinstener(
                    new RechargePromptPopup.RechargePromptCallback() {
                        @Override
                        public void onPrimaryClick() {
                            LoginUtils.navigateByLoginState(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
                        }

                        @Override
                        public void onSecondaryClick() {
                            pay();
                        }
                    }
            );
            new com.lxj.xpopup.XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .enableDrag(false)
                    .asCustom(popup)
                    .show();
        } else {
            pay();
        }
    }

    public final void pay() {
        // The WeChat check runs before the package check, so a missing WeChat install is reported
        // even when no package is loaded.
        if(paymentType==1&&!WeChatInstallChecker.isWeChatInstalled(getContext())){
            Log.i("是否安装微信","没有安装");
            ToastUtils2.showShortToast("您未安装微信，请安装后再支付或" + "\n" + "选择其他支付方式重新支付");
            return;
        }

        if (selectedMoney == null) {
            Toast.makeText(getContext(), "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        String money = selectedMoney.getMoney();
        // isDiscount 1 charges discountMoney instead of money; for example, money 30 with
        // discountMoney 15 submits 15.
        if (selectedMoney.getIsDiscount() == 1) {
            money = selectedMoney.getDiscountMoney();
        }

        // Only 2 selects Alipay; 0, 1 or any other id goes to WeChat Pay.
        PayConfig.PayChannel payChannel = paymentType == 2 ?
                PayConfig.PayChannel.ALIPAY : PayConfig.PayChannel.WECHAT_PAY;

        // The recharge template id comes from paymentBean, and the video and episode come from
        // selectedEpisode.
        SubmitanorderApi api = new SubmitanorderApi(paymentType, money, paymentBean.getChargeTemplate().getRechargeTemplateId(), selectedMoney.getId(), selectedEpisode.getVideoId(), selectedEpisode.getEpisodeNo(), null,unlockType,scene);
        api.setOrigin(origin);
        api.setFree(free);
        new PayManager(getOwnerActivity(), payChannel).pay(api, new PayCallback() {

            @Override
            public void onSuccess(PayConfig.PayChannel channel, String tradeNo) {
                // Set before posting and dismissing, so dismiss() reports onPaid.
                paid = true;
                Log.i("playletType---PaymentWatchDialog", "" + selectedMoney.getPlayletType());
                // playletType values 1 and 2 pass through to the event unchanged; any other value
                // becomes 3.
                if (selectedMoney.getPlayletType() == 1) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeSelectEvent(true, selectedEpisode.getEpisodeNo(),1,tradeNo));
                } else if (selectedMoney.getPlayletType() == 2) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeSelectEvent(true, selectedEpisode.getEpisodeNo(),2,tradeNo));
                }else{
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeSelectEvent(true, selectedEpisode.getEpisodeNo(),3,tradeNo));
                }

                dismiss();
            }

            @Override
            public void onFailure(String message) {
                // The channel's message is dropped: the user sees a fixed failure toast, the
                // dialog stays open and paid stays false.
                showToastMessage("哦呜，充值失败~");
            }
        });
    }

    public final void showToastMessage(String message) {
        ToastUtils2.showShortToast(message);
    }

    public final void refreshMemberInfo() {
        if (selectedMoney == null)
            return;

        // isKeep 1 marks a renewing package, whose remark is filled in by formatRemark and which
        // shows both agreement links; other packages show the plain remark and only the recharge
        // link. Either remark is hidden when memberContent is missing or its text is empty.
        if (selectedMoney.getIsKeep() == 1) {
            if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidRenewalRemark())) {
                String text = formatRemark(memberContent.getAndroidRenewalRemark(), selectedMoney.getValidTime(), selectedMoney.getMoney(), selectedMoney.getDiscountMoney());
                binding2.expandableText.setFoldText(text);
                binding2.expandableText.setVisibility(View.VISIBLE);
            } else {
                binding2.expandableText.setVisibility(View.GONE);
            }
            showAgreementText(true);
        } else {
            if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidNormalRemark())) {
                binding2.expandableText.setFoldText(memberContent.getAndroidNormalRemark());
                binding2.expandableText.setVisibility(View.VISIBLE);
            } else {
                binding2.expandableText.setVisibility(View.GONE);
            }
            showAgreementText(false);
        }

        // The channels are rebuilt from isKeep, and the selection returns to 2, the id that pay()
        // maps to Alipay.
        paymentAdapter.setList(viewModel2.createPayMethods(selectedMoney.getIsKeep()));

        // 2 = Alipay
        paymentType = 2;
        paymentAdapter.setSelectedPosition(paymentType);
        showAgreementText(selectedMoney.getIsKeep() == 1);
    }

    public final void refreshPaymentOptions() {
        if (paymentBean == null)
            return;

        // Rebuilding the list reselects the package flagged as default; then the adapter
        // highlights it and the checkbox follows isAutoCheck, where a null value leaves it
        // unchecked.
        loadMoneyList(paymentBean.getChargeTemplate().getAndroidMoneyChoose());
        memberPopupAdapter.setSelectedItem(selectedMoney);

        if (paymentBean.getIsAutoCheck() != null && paymentBean.getIsAutoCheck() == 1) {
            binding2.checkBox.setChecked(true);
        } else {
            binding2.checkBox.setChecked(false);
        }
    }

    public final void showAgreementText(boolean includeMemberAgreement) {
        try {
            // Both labels are read first because their lengths locate each link's span after it is
            // appended.
            String rechargeAgreement = getContext().getString(R.string.recharge_agreement);
            String memberAgreement = getContext().getString(R.string.member_service_agreement);

            // The text is the prefix, a space, the recharge link and, when requested, the member
            // link directly after it.
            SpannableStringBuilder sb = new SpannableStringBuilder(getContext().getString(R.string.agreement_prefix) + " ");

            sb.append(rechargeAgreement);
            ClickableSpan chargeSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(getContext(), RechargeAgreementActivity.class);
                    getContext().startActivity(intent);

                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getContext().getColor(R.color.agreement_link));
                }
            };
            // After each append the link covers the last label-length characters; for example, a
            // 12-char prefix plus a space, followed by a 6-char label, gives a span from 13 to 19.
            sb.setSpan(chargeSpan, sb.length() - rechargeAgreement.length(), sb.length(), 0);

            if (includeMemberAgreement) {
                sb.append(memberAgreement);
                ClickableSpan memberSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(getContext(), MemberServiceAgreementActivity.class);
                        getContext().startActivity(intent);

                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getContext().getColor(R.color.agreement_link));
                    }
                };
                sb.setSpan(memberSpan, sb.length() - memberAgreement.length(), sb.length(), 0);
            }

            // LinkMovementMethod lets the ClickableSpans receive taps, and a highlight color of 0
            // is transparent, so tapped links show no background.
            binding2.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding2.titleText.setText(sb);
            binding2.titleText.setHighlightColor(0);
        } catch (Exception e) {
            // Any failure, such as a missing resource, is only logged, and the previous text
            // stays.
            e.printStackTrace();
        }
    }

    public final String formatRemark(String remark, int validTime, String money, String discountMoney) {
        String finalMoney = money;
        // An empty or "0" discount falls back to the full price: money "30" with discountMoney "0"
        // puts 30 in {1}, while discountMoney "15" puts 15 there.
        if (!TextUtils.isEmpty(discountMoney) && !discountMoney.equals("0")) {
            finalMoney = discountMoney;
        }

        // {0} and {3} both receive the period label for validTime, and {2} always receives the
        // full price.
        String unitType = PeriodType.getLabel(validTime);
        return remark.replace("{0}", unitType)
                .replace("{1}", finalMoney + "")
                .replace("{2}", money + "")
                .replace("{3}", unitType);
    }

    @Override
    public MemberTemplateDialogVM createViewModel2() {
        return new MemberTemplateDialogVM(BaseApplication.getInstance());
    }

    public final void onMoneySelected(BaseQuickAdapter adapter, View view, int position) {
        selectedMoney = (MoneyBean) adapter.getItem(position);
        binding2.secondList.smoothScrollToPosition(position);
        memberPopupAdapter.setSelectedItem(selectedMoney);
        refreshMemberInfo();
    }

    public final void onPaymentTypeSelected(BaseQuickAdapter adapter, View view, int position) {
        PackageItemBean bean = (PackageItemBean) adapter.getData().get(position);
        // Disabled channels are ignored; otherwise the item's id, not its list position, becomes
        // paymentType and is handed to the adapter as the selection.
        if (bean.isDisabled())
            return;

        paymentType = bean.getId();
        paymentAdapter.setSelectedPosition(paymentType);
    }

    public final void observeViewModel() {
        viewModel2.memberContentEvent.observe(getLifecycleOwner(), new Observer<MemberContentBean>() {
            @Override
            public void onChanged(MemberContentBean bean) {
                memberContent = bean;
            }
        });

        viewModel2.dismissEvent.observe(getLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                // Returns early when ClickThrottle flags the checkbox as a fast click.
                if (ClickThrottle.isFastClick(binding2.checkBox)) {
                    return;
                }

                // An unchecked box shows AgreementDialog first, flagged for auto-renew when the
                // selected package has isKeep 1. Agreeing checks the box, which stores the check
                // time, and then continues to checkLoginAndPay.
                if (!binding2.checkBox.isChecked()) {
                    AgreementDialog dialog = new AgreementDialog(getContext());
                    dialog.setMemberScene(true);
                    if (selectedMoney != null && selectedMoney.getIsKeep() == 1) {
                        dialog.setAutoRenew(true);
                    }
                    dialog.setOnAgreeListener(new AgreementDialog.OnAgreeListener() {
                        @Override
                        public void onAgree() {
                            binding2.checkBox.setChecked(true);
                            checkLoginAndPay();
                        }
                    });
                    dialog.show();
                } else {
                    checkLoginAndPay();
                }
            }
        });
    }

    public final void loadBenefits() {
        // Reads benefit JSON cached in MMKV, with an empty string as the default. The grid adapter
        // is set only when parsing yields a non-empty chargePop list.
        String cacheJson = MmkvStore.getString("memberBenefit","");
        MemberBenefitsBean benefits = JsonUtils.parseObject(cacheJson, MemberBenefitsBean.class);

        if (benefits != null && !benefits.chargePop.isEmpty()) {
            ChargePopAdapter adapter = new ChargePopAdapter(getContext(), benefits.chargePop, 1);
            benefitAdapter = adapter;
            binding2.gridView.setAdapter(adapter);
        }
    }

    public final void loadMoneyList(String moneyListJson) {
        // The list is cleared in place but selectedMoney is not reset, so when no item is flagged
        // default an earlier choice survives a reload.
        moneyList.clear();
        int selectedPosition = 0;

        List<MoneyBean> items = JsonUtils.parseArray(moneyListJson, MoneyBean.class);
        moneyList.addAll(items);

        if (moneyList == null)
            return;

        int i = 0;
        // The first item with isDefault 1 wins; if none has it, selectedPosition stays 0 and
        // selectedMoney is replaced by the first item only when it was null.
        while (i < moneyList.size()) {
            if (moneyList.get(i).getIsDefault() == 1) {
                selectedMoney = moneyList.get(i);
                selectedPosition = i;
                break;
            }
            i++;
        }

        if (selectedMoney == null) {
            selectedMoney = moneyList.get(0);
        }

        binding2.secondList.smoothScrollToPosition(selectedPosition);
        memberPopupAdapter.notifyDataSetChanged();
        refreshMemberInfo();
    }
}
