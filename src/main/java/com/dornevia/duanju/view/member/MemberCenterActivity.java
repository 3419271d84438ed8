/*
 * Runs the VIP membership purchase screen, from package choice through agreement checks, the login
 * prompt and order submission. Cached benefit and content JSON fill the header and pay button. The
 * view model then delivers packages, and a default package is picked from them. Each package
 * selection goes through refreshSelectedPackage, which rebuilds the remark, the agreement links
 * and the payment list. A close event from the view model goes through onAgreementCheck and
 * checkLoginAndPay to submitPayment. submitPayment builds an order from selectedPackage,
 * selectedPayType and the routing extras, then hands it to PayManager.
 */
package com.dornevia.duanju.view.member;

import app.adapter.ChargePopAdapter;

import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.PeriodType;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMemberBinding;
import com.dornevia.duanju.http.api.SubmitanorderApi;
import com.dornevia.duanju.http.api.UserinformationApi;
import com.dornevia.duanju.http.bean.MemberBenefitsBean;
import com.dornevia.duanju.http.bean.MemberContentBean;
import com.dornevia.duanju.http.bean.MemberPackages;
import com.dornevia.duanju.http.bean.MemberPackagesBean;
import com.dornevia.duanju.pay.PayConfig.PayChannel;
import com.dornevia.duanju.pay.PayManager;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.PageViewType;
import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.LoginUtils;
import com.dornevia.duanju.utils.ToastUtils2;
import com.dornevia.duanju.view.agreement.MemberServiceAgreementActivity;
import com.dornevia.duanju.view.agreement.RechargeAgreementActivity;
import com.dornevia.duanju.view.custom.CenterLayoutManager;
import com.dornevia.duanju.view.custom.HorizontalSpacingItemDecoration;
import com.dornevia.duanju.view.member.adapter.MemberCenterAdapter;
import com.dornevia.duanju.view.member.viewmodel.MemberCenterVM;
import com.dornevia.duanju.view.mine.member.MemberCenterMorePopup;
import com.dornevia.duanju.view.payment.dialog.RechargePromptPopup;
import com.dornevia.duanju.view.play.adapter.MemberPaymentChooseAdapter;

import com.dornevia.duanju.utils.ClickThrottle;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.gyf.immersionbar.ImmersionBar;

import com.dornevia.duanju.pay.PayCallback;

import bean.PackageItemBean;

import dialog.AgreementDialog;

import app.share.WeChatInstallChecker;

/**
 * VIP 会员中心
 */
public class MemberCenterActivity extends BaseVMActivity<ActivityMemberBinding, MemberCenterVM> implements OnItemClickListener, View.OnClickListener {


    /**
     * Parsed from the MMKV "memberContent" cache; it supplies the pay button text and the two
     * remark templates, and stays null when the cache does not parse.
     */
    public MemberContentBean memberContent;
    public ChargePopAdapter chargePopAdapter;
    public MemberCenterAdapter packageAdapter;
    public MemberPaymentChooseAdapter paymentChooseAdapter;
    public boolean fromRouting;
    /**
     * Payment type id, where 1 is WeChat and 2 is Alipay; submitPayment maps any value other than
     * 2 to WeChat Pay.
     */
    public int selectedPayType = 0;
    public String videoId;
    public int episodeNo;
    public int free;
    public String origin;
    public String videoParam;
    /**
     * Taken from the packages data and unboxed in syncAutoCheckState, so the packages observer
     * must set it before that call.
     */
    public Integer autoCheck;
    /**
     * Not set until the packages data arrives, and sent with every order.
     */
    public String rechargeTemplateId;
    /**
     * Stays null until packages are delivered; payment and the agreement check both stop early
     * while it is null.
     */
    public MemberPackages selectedPackage = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {


        // The video context fields are read only when the "Adrouting" extra equals "ok". Otherwise
        // they keep their defaults (null or 0) and go into the order that way.
        Intent intent = getIntent();
        if (intent.getStringExtra("Adrouting") != null) {
            if ("ok".equals(intent.getStringExtra("Adrouting"))) {
                episodeNo = intent.getIntExtra("episodeNo", 0);
                free = intent.getIntExtra("free", 0);
                origin = intent.getStringExtra("origin");
                videoId = intent.getStringExtra("videoId");
                videoParam = intent.getStringExtra("videoParam");
                fromRouting = true;
            } else {
                fromRouting = false;
            }
        }

        // A transparent status bar with dark icons lets the page background show behind the title
        // bar, and the scroll listener below then fades that background in.
        ImmersionBar.with(MemberCenterActivity.this)
                .transparentStatusBar()
                .statusBarDarkFont(true).init();
        binding.chargePopList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //套餐列表
        packageAdapter = new MemberCenterAdapter(this);
        // The three pixel values come from 4, 8 and 8 dp, converted for this device's density.
        binding.rvPackages.addItemDecoration(new HorizontalSpacingItemDecoration(DensityUtils.dpToPx(this, 4.0F), DensityUtils.dpToPx(this, 8.0F), DensityUtils.dpToPx(this, 8.0F)));
        binding.rvPackages.setLayoutManager(new CenterLayoutManager(BaseApplication.context, LinearLayoutManager.HORIZONTAL, false));

        binding.rvPackages.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(this);

        //支付列表
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the type-1 payment list; refreshSelectedPackage replaces it once a package
        // is known.
        paymentChooseAdapter = new MemberPaymentChooseAdapter(viewModel.buildPayTypes(1));
        binding.rvPayment.setAdapter(paymentChooseAdapter);
        // Payment rows are routed to onPaymentChooseClick, and package rows go to onItemClick on
        // this activity.
        paymentChooseAdapter.setOnItemClickListener((adapter1, view, position) -> onPaymentChooseClick(adapter1, view, position));

        ImageView rightImage = binding.titleBar.getImRight();
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.lxj.xpopup.XPopup.Builder(MemberCenterActivity.this)
                        .hasShadowBg(false)
                        .isLightStatusBar(true)
                        .atView(rightImage)
                        .isRequestFocus(true)
                        .asCustom(new MemberCenterMorePopup(MemberCenterActivity.this))
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.memberManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2 s of the previous one are ignored but still tracked, so a double
                // tap cannot open the manage page twice.
                if (ClickThrottle.isFastClick(binding.memberManage, 2000L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                ActivityUtils.startActivity(MemberManageActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 当ScrollView的内容滚动时，更新标题栏透明度
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Alpha grows linearly with scroll offset. For example, with a fade height of 200
                // px, a scroll of 50 px gives alpha 0.25 and a scroll of 200 px gives full
                // opacity.
                float alpha = (float) y / (float) ( getResources().getDimension(R.dimen.title_fade_height));
                binding.titleBackground.setAlpha(alpha);
            }
        });
    }

    @Override
    public void initData() {
        // Cached benefits and content are drawn first, and viewModel.refresh then asks for live
        // data that arrives through the observers registered below.
        viewModel.payTypeEvent.setValue(this);
        loadChargePop();
        loadMemberContent();
        viewModel.refresh();

        binding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Ignores null data and empty package lists, so the previous selection and screen stay as
        // they were.
        viewModel.packagesEvent.observe(this, new Observer<MemberPackagesBean>() {
            @Override
            public void onChanged(MemberPackagesBean data) {
                if (data != null) {

                    if (data.memberPackagesList == null || data.memberPackagesList.isEmpty()) {
                        return;
                    } else {
                        rechargeTemplateId = data.rechargeTemplateId;
                        autoCheck = data.isAutoCheck;
                        // The package adapter's highlighted position is taken from the server's
                        // payType field.
                        packageAdapter.selectedPosition = data.payType;
                        packageAdapter.setList(data.memberPackagesList);
                        // Example: with three packages where only index 1 has isDefault 1,
                        // selectedPackage becomes item 1 and the list scrolls to position 1.
                        int defaultIndex = 0;

                        if (data.memberPackagesList != null) {
                            // Takes the first package flagged isDefault == 1 and stops looking.
                            for (int i = 0; i < data.memberPackagesList.size(); i++) {
                                if (data.memberPackagesList.get(i).isDefault == 1) {
                                    selectedPackage = data.memberPackagesList.get(i);
                                    defaultIndex = i;
                                    break;
                                }
                            }
                            // When no package is flagged default and nothing was chosen earlier,
                            // the first package is used and defaultIndex stays 0.
                            if (selectedPackage == null) {
                                selectedPackage = data.memberPackagesList.get(0);
                            }

                            // 👉 统一刷新外部显示
                            refreshSelectedPackage();
                        }

                        packageAdapter.notifyDataSetChanged();

                        //默认选中的套餐
                        binding.rvPackages.smoothScrollToPosition(defaultIndex);

                        // syncAutoCheckState runs only after this refresh, so the checkbox state
                        // from autoCheck is the last one written.
                        refreshSelectedPackage();


                        //自动续费
                        syncAutoCheckState();
                    }
                }
            }
        });

        // The view model's close event is the start of the purchase flow: agreement check, then
        // login check, then payment.
        viewModel.closeEvent.observe(this, (Observer<Void>) v -> {
            onAgreementCheck(v);
        });

        // The global service event reloads both MMKV caches, so updated benefits and button text
        // show without reopening the page.
        viewModel.globalServiceEvent.observe(this, (Observer<Void>) v -> {
            onRefresh(v);
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 构建续费备注文本
     * <p>
     * 替换模板中的占位符：
     * - {0} → 时长标签
     * - {1} → 实付价格（优先使用优惠价格，否则使用原价）
     * - {2} → 原价
     * - {3} → 时长标签
     */
    private String formatRemark(String template, int validTime,
                                String originalMoney, String discountMoney) {
        //实际支付价格：有优惠价优先使用优惠价，否则使用原价
        String actualPrice = (TextUtils.isEmpty(discountMoney) || discountMoney.equals("0"))
                ? originalMoney : discountMoney;

        // The same duration label fills both {0} and {3}.
        String days = PeriodType.getLabel(validTime);

        // Example: discountMoney "25" with money "30" puts 25 in {1} and 30 in {2}. An empty or
        // "0" discount puts 30 in both.
        return template
                .replace("{0}", days)
                .replace("{1}", "" + actualPrice)
                .replace("{2}", "" + originalMoney)
                .replace("{3}", days);
    }

    /**
     * 加载充值弹窗数据
     */
    private void loadChargePop() {
        // The benefits come from locally cached JSON under the "memberBenefit" key, not from a
        // network call.
        String dataStr = MmkvStore.getString("memberBenefit", "");
        MemberBenefitsBean data = JsonUtils.parseObject(dataStr, MemberBenefitsBean.class);
        // When parsing yields null or an empty chargePop list, no adapter is set here, so the list
        // keeps whatever it showed before.
        if (data != null && !data.chargePop.isEmpty()) {
            chargePopAdapter = new ChargePopAdapter(BaseApplication.context, data.chargePop, 0);
            binding.chargePopList.setAdapter(chargePopAdapter);
        }
    }


    /**
     * 加载会员内容
     */
    public final void loadMemberContent() {
        String dataStr = MmkvStore.getString("memberContent", "");
        memberContent = JsonUtils.parseObject(dataStr, MemberContentBean.class);
        // When the cache does not parse, the pay button keeps its layout text.
        if (memberContent != null) {
            binding.tvPayButton.setText(memberContent.getChargePopBtn());
        }
    }

    /**
     * Redraws everything that depends on selectedPackage. It has no effect on these views while no
     * package is selected, but the user-info observer is still registered.
     */
    public final void refreshSelectedPackage() {
        if (selectedPackage != null) {
            // Renewal packages (isKeep == 1) show the formatted renewal template with prices.
            // Other packages show the normal remark as written. Either remark is hidden when its
            // template is empty.
            if (selectedPackage.isKeep == 1) {
                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidRenewalRemark())) {
                    binding.tvRemark.setFoldText(formatRemark(
                            memberContent.getAndroidRenewalRemark(),
                            selectedPackage.validTime,
                            selectedPackage.money,
                            selectedPackage.discountMoney
                    ));
                    binding.tvRemark.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRemark.setVisibility(View.GONE);
                }
                setupAgreementText(true);
            } else {
                if (memberContent != null && !TextUtils.isEmpty(memberContent.getAndroidNormalRemark())) {
                    binding.tvRemark.setFoldText(memberContent.getAndroidNormalRemark());
                    binding.tvRemark.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRemark.setVisibility(View.GONE);
                }
                setupAgreementText(false);
            }

            // ✅ 根据套餐类型，动态更新支付方式列表
            paymentChooseAdapter.setList(viewModel.buildPayTypes(selectedPackage.isKeep));
            selectedPayType = 2;
            paymentChooseAdapter.setSelectedPosition(selectedPayType);

            //是否显示续费协议
            setupAgreementText(selectedPackage.isKeep == 1);
        }

        // The member management entry is only ever shown here, never hidden, and only when the
        // user info reports isShowAgreement == 1.
        viewModel.userInfoEvent.observe(this, new Observer<UserinformationApi.Bean>() {
            @Override
            public void onChanged(UserinformationApi.Bean data) {
                if (data.getIsShowAgreement() == 1) {
                    binding.memberManage.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    //选择续费套餐
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter's item at the tapped position becomes the package that is paid for.
        selectedPackage = (MemberPackages) adapter.getItem(position);
        // Redraws all rows so the highlight can move to the new choice.
        packageAdapter.notifyDataSetChanged();
        binding.rvPackages.smoothScrollToPosition(position);

        // 切换套餐后，同步更新协议与支付方式
        refreshSelectedPackage();
    }

    /**
     * Builds the agreement line from scratch each time, so repeated calls never stack spans. The
     * member service link is added only for renewal packages.
     */
    public final void setupAgreementText(boolean fromKeep) {
        try {
            String service = getString(R.string.recharge_agreement);
            String member = getString(R.string.member_service_agreement);

            SpannableStringBuilder spannable =
                    new SpannableStringBuilder(getResources().getString(R.string.agreement_prefix) + " ");
            spannable.append(service);
            // The span range is counted back from the end after each append. For example, a
            // 4-character service name covers the last 4 characters.
            spannable.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            ActivityUtils.startActivity(RechargeAgreementActivity.class);
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(BaseApplication.context.getColor(R.color.agreement_link));
                        }
                    },
                    spannable.length() - service.length(),
                    spannable.length(),
                    0
            );

            if (fromKeep) {
                spannable.append(member);
                spannable.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                ActivityUtils.startActivity(MemberServiceAgreementActivity.class);
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.setColor(BaseApplication.context.getColor(R.color.agreement_link));
                            }
                        },
                        spannable.length() - member.length(),
                        spannable.length(),
                        0
                );
            }

            // ClickableSpan gets no taps without LinkMovementMethod, and the transparent highlight
            // stops the tapped link from being tinted.
            binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvAgreement.setText(spannable);
            binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
            // A failure while building the text leaves tvAgreement showing its previous content.
            e.printStackTrace();
        }
    }


    /**
     * 勾选协议后继续支付
     */
    public final void checkAgreementAndPay() {
        // Ticking the box first means that reaching onAgreementCheck again goes straight to
        // payment.
        binding.cbAgreement.setChecked(true);
        checkLoginAndPay();
    }


    public MemberPackages getCurrentPackage() {
        return selectedPackage;
    }

    /**
     * The Void argument exists only to fit the Observer lambda, and its value is ignored.
     */
    public final void onRefresh(Void v) {
        loadChargePop();
        loadMemberContent();
    }

    /**
     * An unticked box opens a dialog instead of paying. The dialog always lists the recharge
     * agreement, adds the member agreement for renewal packages, and continues to payment on
     * agree.
     */
    public final void onAgreementCheck(Void v) {
        if (selectedPackage == null) {
            return;
        }
        if (!binding.cbAgreement.isChecked()) {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.setShowRechargeAgreement(true);

            if (selectedPackage != null && selectedPackage.isKeep == 1) {
                dialog.setShowMemberAgreement(true);
            }
            dialog.setOnAgreeListener(() -> {
                checkAgreementAndPay();
            });
            dialog.show();
        } else {
            checkLoginAndPay();
        }
    }

    public final void onPaymentChooseClick(BaseQuickAdapter adapter, View view, int position) {
        PackageItemBean item = (PackageItemBean) adapter.getData().get(position);
        // A tap on the row that is already selected changes nothing.
        if (item.isSelected()) {
            return;
        }
        // The row's id, 1 or 2, becomes the pay type, and that same id is passed to the adapter as
        // the selected position.
        selectedPayType = item.getId();
        paymentChooseAdapter.setSelectedPosition(selectedPayType);
    }

    /**
     * 根据后台配置同步协议勾选状态
     */
    public final void syncAutoCheckState() {
        // Only 1 ticks the agreement box; any other value unticks it.
        if (autoCheck.intValue() == 1) {
            binding.cbAgreement.setChecked(true);
        } else {
            binding.cbAgreement.setChecked(false);
        }
    }


    /**
     * Checks run in this order: the WeChat install check when type 1 is chosen, then the package
     * null check. An order is built only when both pass.
     */
    public final void submitPayment() {
        // 支付方式：1 微信，2 支付宝
        if (selectedPayType == 1 && !WeChatInstallChecker.isWeChatInstalled(MemberCenterActivity.this)) {
            Log.i("是否安装微信", "没有安装");
            ToastUtils2.showLongToast("您未安装微信，请安装后再支付或\n选择其他支付方式重新支付");
            return;
        }

        if (selectedPackage == null) {
            Toast.makeText(MemberCenterActivity.this, "当前网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only type 2 selects Alipay, and every other value falls back to WeChat Pay.
        PayChannel payChannel = (selectedPayType == 2)
                ? PayChannel.ALIPAY
                : PayChannel.WECHAT_PAY;

        // The order carries the package price and id, the template id and the video context from
        // the routing extras.
        SubmitanorderApi submitanorderApi = new SubmitanorderApi(
                selectedPayType,
                selectedPackage.money,
                rechargeTemplateId,
                selectedPackage.id,
                videoId,
                episodeNo,
                null,
                0,
                videoParam
        );
        // Origin and free also come from the routing extras, so they are null and 0 when the page
        // was not opened through that route.
        submitanorderApi.setOrigin(origin);
        submitanorderApi.setFree(free);

        PayManager payManager = new PayManager(MemberCenterActivity.this, payChannel);
        payManager.pay(submitanorderApi, new PayCallback() {
            @Override
            public void onSuccess(PayChannel channel, String orderId) {
                // A successful channel result only supplies the order id, and the view model then
                // asks the server for the final outcome.
                viewModel.queryPayResult(orderId);
            }

            @Override
            public void onFailure(String message) {
                showToast("哦呜，充值失败~");
            }
        });
    }

    /**
     * 检测登录并继续支付
     */
    public final void checkLoginAndPay() {
        // Missing user info counts as the "normal" media source.
        UserinformationApi.Bean userInfo = viewModel.getUserInfo();

        String mediaSource = (userInfo != null) ? userInfo.mediaSource : "normal";

        // The login prompt appears only for users who are not logged in and whose media source is
        // "normal". Everyone else pays directly.
        boolean needStartup = !UserInfo.isLogin() && mediaSource.equals("normal");
        if (!needStartup) {
            submitPayment();
            return;
        }
        // The popup's primary button sends the user to log in, and its secondary button pays
        // without logging in.
        RechargePromptPopup popup = new RechargePromptPopup(this);
        popup.setOnClickLinstener(new RechargePromptPopup.RechargePromptCallback() {
            @Override
            public void onPrimaryClick() {
                LoginUtils.navigateByLoginState(MemberCenterActivity.this);
            }

            @Override
            public void onSecondaryClick() {
                submitPayment();
            }
        });

        // The popup cannot be closed by outside touches, back presses or dragging, so the user
        // must pick one of its two buttons.
        new com.lxj.xpopup.XPopup.Builder(MemberCenterActivity.this).hasShadowBg(true).isDestroyOnDismiss(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false).asCustom(popup).show();
    }


    @Override
    public void finish() {
        super.finish();
        // The close animation is applied on every finish, whatever path led to it.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from payment or an agreement page counts as another
        // VIP page view.
        SensorSingle.getInstance().trackPageViewSimple(null, PageViewType.MineVIPPageView);
    }
}
