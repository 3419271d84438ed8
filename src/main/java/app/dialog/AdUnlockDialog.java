/*
 * Offers to unlock content by watching an ad: it shows a cover image, an optional reward label and
 * an unlock button, and reports taps to an UnlockListener set by the caller. Back and outside
 * touch cannot cancel it, so the close icon is the only way it dismisses itself. The unlock button
 * notifies the listener but leaves the dialog open, so the caller decides when to dismiss it.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogAdUnlockBinding;
import com.dornevia.duanju.utils.ImageUtils;

public class AdUnlockDialog extends BaseDialog {
    private UnlockListener listener;
    private String imageUrl;
    private String title;
    private int rewardAmount;

    public AdUnlockDialog(@NonNull Context context, String imageUrl, String title) {
        // Delegates with a rewardAmount of 0, which afterCreate then hands to the reward label
        // visibility helper.
        this(context, imageUrl, title, 0);
    }

    public AdUnlockDialog(@NonNull Context context, String imageUrl, String title, int rewardAmount) {
        super(context, true);
        this.imageUrl = imageUrl;
        this.title = title;
        this.rewardAmount = rewardAmount;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onCloseClick(View view) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    private void onUnlockClick(View view) {
        if (listener != null) {
            listener.onUnlock();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setListener(UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public int initBinding2() {
        return R.layout.R;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        // Loads through the application instance, and the same mipmap is shown while loading, on
        // error and when imageUrl is null.
        Glide.with(BaseApplication.getInstance())
                .load(imageUrl)
                .placeholder(R.mipmap.i)
                .error(R.mipmap.i)
                .fallback(R.mipmap.i)
                .into(((DialogAdUnlockBinding) binding).ivCover);
        ImageUtils.setVisibleIf(((DialogAdUnlockBinding) binding).tvReward, rewardAmount);
    }


    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        // A null or empty title keeps the layout's own unlock button text.
        if (!TextUtils.isEmpty(title)) {
            ((DialogAdUnlockBinding) binding).tvUnlock.setText(title);
        }
        ((DialogAdUnlockBinding) binding).ivClose.setOnClickListener(this::onCloseClick);
        ((DialogAdUnlockBinding) binding).tvUnlock.setOnClickListener(this::onUnlockClick);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel<>(BaseApplication.getInstance());
    }

    /**
     * onClose has an empty default body, so a listener only has to implement onUnlock.
     */
    public interface UnlockListener {
        default void onClose() {
        }

        void onUnlock();
    }
}
