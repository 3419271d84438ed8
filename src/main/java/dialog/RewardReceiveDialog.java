/*
 * Shows a reward image that fills the screen width less a margin, plus an optional tip line.
 * Tapping the image closes the dialog and posts VisibilityHolder(true) on the default EventBus,
 * while the close button only dismisses. Callers set or hide the tip through setRewardText.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.model.VisibilityHolder;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogRewardReceiveBinding;
import com.dornevia.duanju.utils.DensityUtils;

import org.greenrobot.eventbus.EventBus;

import com.dornevia.duanju.utils.DensityUtils;

public class RewardReceiveDialog extends BaseDialog {
    public RewardReceiveDialog(@NonNull Context context, boolean fullScreen) {
        super(context, fullScreen);
        this.setManualLayout(true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_reward_receive;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((DialogRewardReceiveBinding) binding).rewardImage.getLayoutParams();
        // Width is the screen width minus 9dp on each side, and height keeps the image's aspect
        // ratio. For example, on a 1080px screen where 9dp is 27px, width is 1026 and height is
        // (int)(1026 × 1.1025641) = 1131.
        int width = (int) (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(9.0F) * 2);
        params.width = width;
        // 按图片宽高比设置高度
        int height = (int) (width * 1.1025641F);
        params.height = height;
        ((DialogRewardReceiveBinding) binding).rewardImage.setLayoutParams(params);
        ((DialogRewardReceiveBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
        ((DialogRewardReceiveBinding) binding).rewardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The event carries true. Subscribers to VisibilityHolder decide what it makes
                // visible.
                EventBus.getDefault().post(new VisibilityHolder(true));
            }
        });
    }

    public void setRewardText(String tip) {
        // A null or empty tip hides tipText. A non-empty tip sets the text and makes it
        // visible again.
        if (TextUtils.isEmpty(tip)) {
            ((DialogRewardReceiveBinding) binding).tipText.setVisibility(View.GONE);
        } else {
            ((DialogRewardReceiveBinding) binding).tipText.setText(tip);
            ((DialogRewardReceiveBinding) binding).tipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        BaseViewModel viewModel = new BaseViewModel(BaseApplication.getInstance());
        return viewModel;
    }
}
