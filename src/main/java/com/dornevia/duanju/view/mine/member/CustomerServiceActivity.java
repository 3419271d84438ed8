/*
 * Shows the customer-service page, choosing between an embedded web page and a QR image with a
 * WeChat name according to a JSON config read from MMKV under "GlobalServiceActivities". initData
 * sets up the WebView and listeners, renders from the stored config at once, then requests the
 * global config from the server. A successful reply re-runs the same rendering from storage rather
 * than reading the reply. Long-pressing the QR image saves a snapshot of it, and tapping the
 * subtitle copies the WeChat name that rendering wrote into actionTextView.
 */
package com.dornevia.duanju.view.mine.member;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.common.MmkvStore;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityCustomerServiceBinding;
import com.dornevia.duanju.http.api.GlobalService;
import com.dornevia.duanju.http.api.GlobalServiceApi;

import util.ImageSaver;
import com.blankj.utilcode.util.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.XPopup;

public class CustomerServiceActivity extends BaseVMActivity<ActivityCustomerServiceBinding, BaseViewModel> {

    public TextView titleView;
    public LinearLayout backButton;

    /**
     * 开启状态栏图标颜色反色
     */
    public final void setLightStatusBar() {
        View decorView = getWindow().getDecorView();
        WindowCompat.getInsetsController(getWindow(), decorView).setAppearanceLightStatusBars(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.h;
    }

    @Override
    public void initView() {
        titleView = binding.secondDivider.findViewById(R.id.Za);
        backButton = binding.secondDivider.findViewById(R.id.u);
        titleView.setText(R.string.N);

        binding.backIcon.setOnClickListener(this::onBackViewClick);
        backButton.setOnClickListener(this::onBackButtonClick);
    }

    @Override
    public void initData() {
        setLightStatusBar();
        getWindow().getDecorView().setSystemUiVisibility(0);

        WebSettings ws = binding.webView.getSettings();

        // JavaScript and DOM storage are enabled because the type-2 config loads a remote service
        // page into this view. The plain WebViewClient keeps link navigation inside the WebView
        // instead of handing it to another app.
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
        binding.subtitleTextView.setOnClickListener(this::onWeChatIdClick);

        // Renders from whatever config is already stored, so the page is filled before the network
        // reply below arrives.
        loadServiceConfig();

        binding.serviceIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                boolean hasPermission;
                // Only the media-images permission is checked. When it is missing, a confirm
                // dialog explains the need, and confirming runs the same snapshot-and-save as the
                // granted branch.
                hasPermission = ImageSaver.hasPermission(CustomerServiceActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                if (hasPermission) {
                    Bitmap b = ImageUtils.view2Bitmap(view);
                    ImageSaver.saveBitmap(CustomerServiceActivity.this, b);
                } else {
                    new XPopup.Builder(CustomerServiceActivity.this)
                            .asConfirm("存储权限申请", "应用需要获取存储权限，以便保存客服二维码图片到您的设备，方便您随时访问。", new OnConfirmListener(){
                                @Override
                                public void onConfirm() {
                                    Bitmap b = ImageUtils.view2Bitmap(view);
                                    ImageSaver.saveBitmap(CustomerServiceActivity.this, b);
                                }
                            })
                            .show();
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });


        fetchGlobalConfig();
    }

    public void fetchGlobalConfig() {
        // Asks the server for the "GLOBAL_CONFIG" entry. On success the bean is ignored and
        // loadServiceConfig re-reads the stored JSON. A failure does nothing and leaves the
        // earlier rendering in place.
        new GlobalService().doGlobalService("GLOBAL_CONFIG", this, new Callback<GlobalServiceApi.Bean>() {

            @Override
            public void onSuccess(GlobalServiceApi.Bean data) {
                handleBean(data);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            void handleBean(GlobalServiceApi.Bean data) {

                CustomerServiceActivity.reloadServiceConfig(CustomerServiceActivity.this);
            }
        });
    }

    private void onBackViewClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackButtonClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Copies whatever text loadServiceConfig put in actionTextView, so before the config renders
     * it copies the layout's initial text. The toast appears only when the clipboard service was
     * obtained.
     */
    public final void onWeChatIdClick(View view) {
        String wxId;
        wxId = binding.actionTextView.getText().toString();

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setText(wxId);
            showToast("微信名已复制");
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static bridge that lets the anonymous callback in fetchGlobalConfig re-run rendering on the
     * given page.
     */
    public static void reloadServiceConfig(CustomerServiceActivity page) {
        page.loadServiceConfig();

    }

    /**
     * customerUrl is required: a missing key throws JSONException, which aborts rendering and is
     * only logged.
     */
    public final void loadServiceConfig() {
        String json = MmkvStore.getString("GlobalServiceActivities", "");

        if (json == null) {
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            String customerUrl = jsonObject.getString("customerUrl");

            // customerType defaults to 1 when it is absent or not an int, so a config without it
            // uses the QR layout. For example, {"customerType":2,"customerUrl":u} shows the
            // WebView loading u, while type 1 or 3 shows the footer.
            int type = 1;
            try {
                type = jsonObject.getInt("customerType");
            } catch (JSONException exception) {

            }

            if (type == 2) {
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);

                WebView webView = binding.webView;
                webView.loadUrl(customerUrl);
                JSHookAop.loadUrl(webView, customerUrl);
            } else {
                binding.contentContainer.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);

                // wechatId is read only in this branch and is required here. Because the
                // visibility switch has already happened, a missing key leaves the footer shown
                // with its previous image and text.
                String wechatId = jsonObject.getString("wechatId");

                if (customerUrl != null) {
                    // In this layout customerUrl is treated as an image address and drawn into
                    // serviceIcon, the view whose long press saves the QR snapshot.
                    Glide.with(this)
                            .load(customerUrl)
                            .into(binding.serviceIcon);
                }

                if (wechatId != null) {
                    binding.actionTextView.setText(wechatId);
                }
            }
        } catch (JSONException e) {
            Log.e("在线客服-全局业务配置解析失败", e.getMessage());
        }
    }
}
