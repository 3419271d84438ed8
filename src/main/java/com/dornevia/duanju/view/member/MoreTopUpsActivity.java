/*
 * Runs a recharge page where the user picks an amount from a JSON list passed in the launching
 * Intent and a payment channel, then submits an order through PayManager. initData reads the
 * Intent extras and parses the amounts. Each amount selection, whether the default or a tap,
 * rebuilds the channel list from that amount's isKeep value, selects channel id 2 and redraws the
 * tip and agreement links. Paying needs the agreement checkbox ticked, either from isAutoCheck or
 * through AgreementDialog. Leaving posts a PaymentEvent on EventBus: after success it carries a
 * playlet-type code and the order id, and on back or cancel it carries false.
 */
package com.dornevia.duanju.view.member;

import bean.PackageItemBean;

import app.common.JsonUtils;

import app.share.WeChatInstallChecker;

import dialog.AgreementDialog;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.PaymentEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMoreTopUpsBinding;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.bean.MoneyBean;
import com.dornevia.duanju.pay.PayConfig;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.agreement.MemberServiceAgreementActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;
import com.dornevia.duanju.view.member.viewmodel.MoreTopUpsVM;
import com.dornevia.duanju.view.mine.settings.AgreementNormalActivity;
import com.dornevia.duanju.view.payment.adapter.PaymentWatchAdapter;
import com.dornevia.duanju.view.play.adapter.PaymentChooseAdapter;

import agreement.AgreementUrls;

import com.gyf.immersionbar.ImmersionBar;

import com.dornevia.duanju.pay.PayCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import com.dornevia.duanju.utils.ClickThrottle;

/**
 * 更多充值入口页。
 */
public class MoreTopUpsActivity extends BaseVMActivity<ActivityMoreTopUpsBinding, MoreTopUpsVM>
        implements View.OnClickListener {

    /**
     * Channel list adapter; its selection is keyed by channel id, as taken from payType, not by
     * row position.
     */
    public PaymentChooseAdapter paymentChooseAdapter;
    /**
     * Grid adapter of amounts, created over moneyList before loadMoneyList fills it.
     */
    public PaymentWatchAdapter paymentWatchAdapter;
    /**
     * Amount currently chosen; null until a non-empty list is parsed or an item is tapped, and
     * startPay sends no order while it is null.
     */
    public MoneyBean selectedMoney;

    /**
     * Channel id: startPay treats 2 as Alipay and 1 as WeChat Pay with an install check, and maps
     * any other value, including this 0, to WeChat Pay without the check.
     */
    public int payType = 0;//默认不选择
    public String rechargeTemplateId;
    public String channelType = "";
    public List<MoneyBean> moneyList = new ArrayList<>();
    public String videoId;
    public String origin;
    public String tips;
    public int episodeNo;
    /**
     * Passed unchanged to the order request through setFree.
     */
    public int free;
    /**
     * When 1, the agreement checkbox starts ticked so paying skips AgreementDialog; any other
     * value leaves it unticked.
     */
    public int isAutoCheck;

    @Override
    public void initData() {
        // Missing int extras default to 0 and missing string extras are null, so channelType loses
        // its empty-string start value when the extra is absent.
        Intent intent = getIntent();
        String androidMoneyChooseString = intent.getStringExtra("androidMoneyChoose");
        rechargeTemplateId = intent.getStringExtra("rechargeTemplateId");
        channelType = intent.getStringExtra("channelType");
        tips = intent.getStringExtra("tips");
        videoId = intent.getStringExtra("videoId");
        origin = intent.getStringExtra("origin");
        episodeNo = intent.getIntExtra("episodeNo", 0);
        free = intent.getIntExtra("free", 0);
        isAutoCheck = intent.getIntExtra("isAutoCheck", 0);
        //充值页面顶部列表
        paymentWatchAdapter = new PaymentWatchAdapter(MoreTopUpsActivity.this, moneyList);
        binding.benefitList.setAdapter(paymentWatchAdapter);
        // Parsing also selects a default amount and calls initPaymentState, which uses
        // paymentChooseAdapter from initView, so initView must already have run whenever the
        // amount list is non-empty.
        loadMoneyList(androidMoneyChooseString);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        binding.benefitList.setLayoutManager(gridLayoutManager);

        paymentWatchAdapter.setOnItemClickListener((QuickAdapter, view, position) -> onMoneyItemClick(QuickAdapter, view, position));
    }

    @Override
    public void initView() {
        // Until an amount is selected, the channel list is built as for isKeep 1; initPaymentState
        // replaces it using the selected amount's own isKeep.
        binding.topUpList.setLayoutManager(new LinearLayoutManager(this));
        //充值方式列表
        paymentChooseAdapter = new PaymentChooseAdapter(viewModel.buildPayTypes(1));
        binding.topUpList.setAdapter(paymentChooseAdapter);
        paymentChooseAdapter.setOnItemClickListener((QuickAdapter, view, position) -> onPayTypeItemClick(QuickAdapter, view, position));
        // The back icon and the pay button both route to onClick below.
        binding.backIcon.setOnClickListener(this);
        binding.priceText.setOnClickListener(this);
    }

    /**
     * 充值方式点击
     *
     * @param quickAdapter
     * @param view
     * @param position
     */
    private void onPayTypeItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        PackageItemBean packageItemBean = (PackageItemBean) quickAdapter.getData().get(position);
        // Disabled channels ignore taps and keep the previous payType.
        if (packageItemBean.isDisabled()) {
            return;
        }
        payType = packageItemBean.getId();
        // The channel id is passed rather than the row position, matching initPaymentState passing
        // 2 for Alipay.
        paymentChooseAdapter.setSelectedPosition(payType);

    }

    /**
     * 充值--金额选择点击监听事件
     */
    public final void onMoneyItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        selectedMoney = (MoneyBean) quickAdapter.getItem(position);
        paymentWatchAdapter.setSelectedId(selectedMoney.getId());
        // The whole grid is refreshed so the previous highlight clears along with the new one
        // drawing.
        paymentWatchAdapter.notifyDataSetChanged();
        // Changing the amount resets the channel to Alipay, discarding any channel picked before.
        initPaymentState();
    }

    /**
     * 按所选金额刷新支付方式，默认选中支付宝，并刷新协议文本
     */
    private void initPaymentState() {
        // Nothing runs without a selection, which also keeps initBottomAgreementText from reading
        // a null selectedMoney.
        if (selectedMoney != null) {
            // The channel list is regenerated from the chosen amount's isKeep value on every
            // selection.
            paymentChooseAdapter.setList(viewModel.buildPayTypes(selectedMoney.getIsKeep()));
            payType = 2;
            paymentChooseAdapter.setSelectedPosition(2);
            initTipsLinks();
            initBottomAgreementText();

        }
    }


    /**
     * 顶部tips文本点击跳转
     */
    public final void initTipsLinks() {
        // With no tips extra, balanceText keeps its layout text and gets no links.
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        // A fresh SpannableString is built on each call, so repeated amount selections do not
        // stack spans.
        SpannableString spannableString = new SpannableString(tips);
        addAgreementSpan(spannableString, tips, "《充值协议》");
        addAgreementSpan(spannableString, tips, "《VIP会员服务协议》");
        addAgreementSpan(spannableString, tips, "《用户协议》");
        addAgreementSpan(spannableString, tips, "《隐私政策》");

        // LinkMovementMethod routes taps to the ClickableSpans; the transparent highlight stops a
        // colored box from showing over a tapped link.
        binding.balanceText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.balanceText.setText(spannableString);
        binding.balanceText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 解析充值金额列表，选中默认项（无默认项时选中第一项）
     */
    public final void loadMoneyList(String androidMoneyChooseString) {
        // A null or empty string leaves moneyList untouched, selectedMoney null and the checkbox
        // in its layout state, since updateAutoCheckView is skipped too.
        if (TextUtils.isEmpty(androidMoneyChooseString)) {
            return;
        }
        moneyList.clear();
        // Index 0 is read when no item is marked default, so an empty list selects nothing.
        List<MoneyBean> list = JsonUtils.parseArray(androidMoneyChooseString, MoneyBean.class);
        moneyList.addAll(list);

        // An empty list leaves nothing selected.
        if (!moneyList.isEmpty()) {
            // The first item with isDefault 1 wins; for flags [0, 1, 1] index 1 is selected and
            // the later default is ignored.
            for (int i = 0; i < moneyList.size(); i++) {
                if (moneyList.get(i).getIsDefault() == 1) {//默认
                    selectedMoney = moneyList.get(i);
                    break;
                }
            }
            if (selectedMoney == null) {
                selectedMoney = moneyList.get(0);
            }
            paymentWatchAdapter.setSelectedId(selectedMoney.getId());
            paymentWatchAdapter.notifyDataSetChanged();
            initPaymentState();
            // This is the only place the checkbox is set from isAutoCheck, so the extra takes
            // effect only after a non-empty list loads.
            updateAutoCheckView();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(@NonNull View v) {
        if (v == binding.backIcon) {
            finishWithCancel();
        } else if (v == binding.priceText) {//立即支付
            // A throttled repeat tap is still reported to analytics but starts nothing.
            if (ClickThrottle.isFastClick(binding.priceText)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Without the tick, payment waits for the dialog's agree callback, which ticks the box
            // and then pays.
            if (!binding.checkBox.isChecked()) {
                AgreementDialog agreementDialog = new AgreementDialog(this);
                // Amounts with playletType 1 and isKeep 1 also show the member service agreement;
                // every other case, including a null selection, shows only the recharge agreement.
                if (selectedMoney != null && selectedMoney.getPlayletType() == 1 && selectedMoney.getIsKeep() == 1) {
                    agreementDialog.setShowRechargeAgreement(true);
                    agreementDialog.setShowMemberAgreement(true);
                } else {
                    agreementDialog.setShowRechargeAgreement(true);
                }
                agreementDialog.setOnAgreeListener(this::confirmAutoCheckAndPay);
                agreementDialog.show();
            } else {
                startPay();
            }
        }
        // Each click reaching here, back or pay, is reported once.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void updateAutoCheckView() {
        if (isAutoCheck == 1) {
            binding.checkBox.setChecked(true);
        } else {
            binding.checkBox.setChecked(false);
        }
    }


    //确定勾选协议后支付
    public final void confirmAutoCheckAndPay() {
        // Ticking the box first means a later tap on pay goes straight to startPay.
        binding.checkBox.setChecked(true);
        startPay();
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cancel event is posted and finish called before the default back handling in super
        // also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithCancel();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 开始支付
     */
    public final void startPay() {
        // The WeChat check applies only to channel 1 and runs before the selection check, so a
        // missing WeChat app is reported even with no amount selected.
        if (payType == 1) {
            if (!WeChatInstallChecker.isWeChatInstalled(this)) {
                Log.i("是否安装微信", "没有安装");
                ToastUtils2.showLongToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
                return;
            }
        }
        if (selectedMoney == null) {
            // A null selection shows a generic network-error toast and no order is sent.
            Toast.makeText(this, "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only 2 gives Alipay; 1, 0 or any other id becomes WeChat Pay.
        PayConfig.PayChannel payMethod = (payType == 2) ? PayConfig.PayChannel.ALIPAY : PayConfig.PayChannel.WECHAT_PAY;
        String money = selectedMoney.getMoney();

        // videoParam and firstEpisodeNo are read from the Intent at pay time instead of being
        // stored in initData; firstEpisodeNo defaults to 0.
        String videoParamString = getIntent().getStringExtra("videoParam");
        int firstEpisode = getIntent().getIntExtra("firstEpisodeNo", 0);
        // The raw payType, not the mapped channel, goes into the order together with the amount's
        // money string and id; the seventh argument is always null here.
        SubmitanorderApi submitanorderApi = new SubmitanorderApi(payType, money, rechargeTemplateId, selectedMoney.getId(), videoId, episodeNo, null, firstEpisode, videoParamString);
        submitanorderApi.setOrigin(origin);
        submitanorderApi.setFree(free);

        PayManager payManager = new PayManager(this, payMethod);
        payManager.pay(submitanorderApi, new PayCallback() {
            @Override
            public void onSuccess(PayConfig.PayChannel payChannel, String orderId) {
                // playletType is read from the selection at callback time; 1 and 2 pass through as
                // event codes and any other value becomes 3, so playletType 0 posts code 3.
                if (getSelectedMoney(MoreTopUpsActivity.this).getPlayletType() == 1) {
                    EventBus.getDefault().post(new PaymentEvent(true, 1, orderId));
                } else if (getSelectedMoney(MoreTopUpsActivity.this).getPlayletType() == 2) {
                    EventBus.getDefault().post(new PaymentEvent(true, 2, orderId));
                } else {
                    EventBus.getDefault().post(new PaymentEvent(true, 3, orderId));
                }
                // The page closes only on success; a failure leaves it open for another attempt.
                MoreTopUpsActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                showToastOf(MoreTopUpsActivity.this, "哦呜，充值失败~");
            }
        });
    }

    private void showToast2(String message) {
        ToastUtils2.showShortToast(message);
    }

    /**
     * Static helpers let the anonymous PayCallback reach the activity's toast and current
     * selection.
     */
    public static void showToastOf(MoreTopUpsActivity activity, String message) {
        activity.showToast2(message);
    }

    public static MoneyBean getSelectedMoney(MoreTopUpsActivity activity) {
        return activity.selectedMoney;
    }

    @Override
    public int getLayoutId() {
        int layoutId = R.layout.activity_more_top_ups;
        // Asking for the layout id also sets the status bar to transparent with light (non-dark)
        // icons, as a side effect of this call.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();
        return layoutId;
    }

    // 为tips中的协议名添加点击跳转
    public final void addAgreementSpan(SpannableString spannableString, final String text, final String keyword) {
        // Empty tips or an empty keyword add no spans.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return;
        }

        // The keyword is compiled as a regex; the four keywords used contain no regex
        // metacharacters, so each matches literally, which lets end be computed from
        // keyword.length().
        Pattern pattern = Pattern.compile(keyword);
        Matcher matcher = pattern.matcher(text);

        // Every occurrence gets its own spans; a tips text naming 《用户协议》 twice gets two clickable
        // ranges.
        while (matcher.find()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The keyword captured by this span picks the destination: the recharge and
                    // member agreements open their own screens, while the user agreement and
                    // privacy policy open AgreementNormalActivity with AgreementUrls.buildUrl(1)
                    // and buildUrl(2).
                    if (keyword.equals("《充值协议》")) {//跳转充值协议
                        Intent intent = new Intent(MoreTopUpsActivity.this, RechargeAgreementActivity.class);
                        startActivity(intent);
                    } else if (keyword.equals("《VIP会员服务协议》")) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, MemberServiceAgreementActivity.class);
                        startActivity(intent);
                    } else if (keyword.equals("《用户协议》")) {
                        AgreementNormalActivity.start("用户协议", AgreementUrls.buildUrl(1));
                    } else if (keyword.equals("《隐私政策》")) {
                        AgreementNormalActivity.start("隐私政策", AgreementUrls.buildUrl(2));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The clickable text is drawn blue with no underline.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };
            int start = matcher.start();
            int end = start + keyword.length();
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ForegroundColorSpan with the tips_link color covers the same range as well.
            spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.tips_link)), start, end, 0);
        }
    }

    //关闭时取消回调
    public final void finishWithCancel() {
        // Posts a PaymentEvent with false, code 0 and no order id, so listeners learn the page
        // closed without a payment.
        EventBus.getDefault().post(new PaymentEvent(false, 0, null));
        finish();
    }

    public final void initBottomAgreementText() {
        // Any exception is printed and leaves payText with its previous content.
        try {
            String rechargeAgreementName = getString(R.string.recharge_agreement);//充值协议
            String memberServiceAgreementName = getString(R.string.member_service_agreement);//会员协议
            SpannableStringBuilder textBuilder = new SpannableStringBuilder(getString(R.string.agreement_prefix) + " ");
            textBuilder.append(rechargeAgreementName);
            // Span bounds are taken right after each append: a 5-character prefix plus the space
            // and a 4-character name give length 10, so the span covers 6 to 10.
            textBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MoreTopUpsActivity.this, RechargeAgreementActivity.class);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getColor(R.color.agreement_link));
                }
            }, textBuilder.length() - rechargeAgreementName.length(), textBuilder.length(), 0);
            // Uses the same condition as the dialog in onClick; the member agreement name follows
            // the recharge name directly, with no separator added.
            if (selectedMoney.getPlayletType() == 1 && selectedMoney.getIsKeep() == 1) {
                textBuilder.append(memberServiceAgreementName);
                textBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(MoreTopUpsActivity.this, MemberServiceAgreementActivity.class);
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                        ds.setColor(getColor(R.color.agreement_link));
                    }
                }, textBuilder.length() - memberServiceAgreementName.length(), textBuilder.length(), 0);
            }
            // As with the tips text, the movement method lets the two spans receive taps and the
            // transparent highlight hides the tap box.
            binding.payText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.payText.setText(textBuilder);
            binding.payText.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
