/*
 * Shows a recharge activity image in a transparent window and hands the purchase flow to
 * RechargeActivitiesVM. afterLayout passes the constructor values to the view model and observes
 * two of its events, bound to the LifecycleOwner returned by setDismissListener(). The first is a
 * recharge result, which may post an EpisodeSelectEvent and then always dismisses. The second is a
 * toast event forwarded to the caller's ResultCallback.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.model.EpisodeSelectEvent;

import com.bumptech.glide.Glide;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogRechargeActivitiesBinding;
import com.dornevia.duanju.http.api.QueryActivityApi;
import com.dornevia.duanju.http.bean.H5PaymentResults;
import com.dornevia.duanju.view.play.viewmodel.RechargeActivitiesVM;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值活动
 */
public class RechargeActivitiesDialog extends BaseDialog<DialogRechargeActivitiesBinding, RechargeActivitiesVM> {
    // 图片链接
    private String imageUrl;
    private int episodeNo;
    private String channelName;
    private String productName;
    private String payScene;
    /**
     * The constructor's context, used for the Glide image load and passed on to the view model.
     */
    private Context context3;
    // 标题
    private String title;
    //副标题
    private String subtitle;

    private ResultCallback callback;
    private QueryActivityApi.Bean activityBean;
    private int firstEpisodeNo;
    private String orderRemark;

    /**
     * Receives each toastEvent value as isSuccess; events that arrive while no callback is set are
     * ignored.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess);
    }

    public RechargeActivitiesDialog(@NonNull Context context, boolean canceledOnTouchOutside, String imageUrl,
                                    String title, String subtitle, String channelName, String productName, String payScene,
                                    int episodeNo, LifecycleOwner lifecycleOwner, int firstEpisodeNo, String orderRemark, QueryActivityApi.Bean activityBean) {
        super(context, canceledOnTouchOutside, lifecycleOwner);
        this.context3 = context;
        this.imageUrl = imageUrl;
        this.channelName = channelName;
        this.productName = productName;
        this.payScene = payScene;
        this.episodeNo = episodeNo;
        this.title = title;
        this.subtitle = subtitle;
        this.activityBean = activityBean;
        this.firstEpisodeNo = firstEpisodeNo;
        this.orderRemark = orderRemark;
        setManualLayout(true);
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public int initBinding2() {
        if (getWindow() != null) {
            // A ColorDrawable of 0 is fully transparent, so only the layout's own content is
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        return R.layout.n0;
    }

    @Override
    public void afterCreate() {
        // fitCenter scales the whole image to fit inside backgroundImage without cropping.
        Glide.with(context3)
                .load(imageUrl)
                .fitCenter()
                .into(binding.backgroundImage);
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public RechargeActivitiesVM createViewModel() {
        return new RechargeActivitiesVM(BaseApplication.getInstance());
    }

    @Override
    public void afterLayout() {
        // Whatever canceledOnTouchOutside was passed in, the back key and outside taps stop
        // cancelling the dialog once this runs.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        viewModel.setParams(context3, firstEpisodeNo, title, subtitle, episodeNo, channelName, productName, activityBean, orderRemark);
        viewModel.rechargeResultEvent.observe(setDismissListener(), new Observer<H5PaymentResults>() {
            @Override
            public void onChanged(H5PaymentResults results) {
                // A paid result posts an EpisodeSelectEvent with the result's order id: payScene
                // "keep" or "ordinary" sends type 1, "coin" sends 3, and any other scene posts
                // nothing. The dialog is dismissed after every result, paid or not.
                if (results.isPaySuccess()) {
                    if (payScene.equals("keep") || payScene.equals("ordinary")) {
                        EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 1, results.getOrderId()));
                    } else if (payScene.equals("coin")) {
                        EventBus.getDefault().post(new EpisodeSelectEvent(true, episodeNo, 3, results.getOrderId()));
                    }
                }
                dismiss();
            }
        });
        viewModel.toastEvent.observe(setDismissListener(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean toastMsg) {
                if (callback != null) {
                    callback.onResult(toastMsg);
                }
            }
        });
    }
}
