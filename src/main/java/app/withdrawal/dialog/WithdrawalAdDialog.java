/*
 * Hosts an ad in a dialog on the withdrawal flow and closes when the ad reports a result.
 * afterCreate asks AdManager to show the ad at the withdrawal position, and the result callback
 * dismisses the dialog on success or failure. The dismiss listener set in afterLayout is the
 * single cleanup point. It destroys the ad at that same position, cancels countDownTimer if one
 * has been set, and notifies the AdDismissListener.
 */
package app.withdrawal.dialog;

import app.ads.AdPosition;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogWithdrawalAdBinding;
import com.dornevia.ttad.bean.AdConfigBean;
import com.dornevia.ttad.serve.DrawAdCallback;

import app.common.ObjectUtils;
import app.ad.AdConfigCache;
import app.ad.AdManager;

/**
 * 提现广告弹窗
 */
public class WithdrawalAdDialog extends BaseDialog<DialogWithdrawalAdBinding, BaseViewModel> {
    public FragmentActivity activity;
    public AdConfigBean.AdvertiseConfigVOListBean adConfig;

    public WithdrawalAdDialog(@NonNull FragmentActivity activity, boolean cancelable, AdConfigBean.AdvertiseConfigVOListBean adConfig) {
        super(activity, cancelable);
        this.activity = activity;
        this.adConfig = adConfig;
        setManualLayout(true);
    }

    @Override
    public int initBinding2() {
        return R.layout.w0;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // With an empty config no ad is requested and nothing dismisses the dialog automatically.
        // It then closes only by back press (if cancelable) or an explicit dismiss.
        if (ObjectUtils.isNotEmpty(adConfig)) {
            AdManager.getInstance().showAd(AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE,
                    activity, adConfig,
                    AdConfigCache.getAdId("withdrawal_advertise"),
                    0, new DrawAdCallback() {
                        @Override
                        public void onResult(boolean success, String msg) {
                            // Success and failure both close the dialog; msg is not inspected.
                            dismiss();
                        }
                    });
        }
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(BaseApplication.getInstance());
    }

    @Override
    public void afterLayout() {
        // Outside touches are ignored, while back press still follows the constructor's cancelable
        // flag.
        setCanceledOnTouchOutside(false);
        // A Dialog holds one dismiss listener, so this replaces any set earlier. Every way the
        // dialog closes (ad result, cancel, explicit dismiss) runs this cleanup.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Uses the same position constant as showAd, so the ad shown in afterCreate is the
                // one released.
                AdManager.getInstance().destroyAd(AdPosition.AD_POSITION_WITHDRAWAL_ADVERTISE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public AdDismissListener listener;

    public void setListener(AdDismissListener listener) {
        this.listener = listener;
    }

    public CountDownTimer countDownTimer;

    public interface AdDismissListener {
        void onDismissed();
    }
}
