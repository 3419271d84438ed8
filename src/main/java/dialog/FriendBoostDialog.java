/*
 * Shows the outcome of a friend boost attempt in one of three states and routes the single action
 * button to match. afterLayout sizes the background image to the window width and wires the close
 * button; showResult then sets the texts and the action handler. A logged-in success just closes.
 * A logged-out success opens the login screen. A failure posts a ButtonClickEvent on the default
 * EventBus, so that a subscriber can switch to the welfare centre.
 */
package dialog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.model.ButtonClickEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogFriendBoostBinding;
import com.dornevia.duanju.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class FriendBoostDialog extends BaseDialog {
    public FriendBoostDialog(@NonNull Context context, boolean fullScreen) {
        super(context, fullScreen);
        this.setManualLayout(true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_friend_boost;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void onDismissClick(View v) {
        dismiss();
    }

    public final void onLoginClick(View v) {
        dismiss();
        ActivityUtils.startActivity(LoginActivity.class);
    }

    public final void onJoinClick(View v) {
        dismiss();
        //切换到福利中心，进行领取福利
        EventBus.getDefault().post(new ButtonClickEvent());
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        if (getWindow() != null) {
            getWindow();
            Log.e("FriendBoost","1======="+getWindow().getAttributes().width);
            ViewGroup.LayoutParams layoutParams = ((DialogFriendBoostBinding) binding).bgImage.getLayoutParams();
            // Width is taken from the window attributes, and height keeps the background image's
            // aspect ratio. For example, a 1080px window gives a height of (int)(1080 × 1.1418182)
            // = 1233.
            int width = layoutParams.width = getWindow().getAttributes().width;
            // 按背景图宽高比设置高度
            layoutParams.height = (int) (width * 1.1418182F);
        }
        ((DialogFriendBoostBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Each branch replaces the action button's click listener, so calling showResult again
     * switches behaviour instead of stacking handlers. The logged-in success branch leaves the
     * title as the layout sets it. numStr is inserted as-is into the VIP days message.
     */
    public void showResult(boolean success, String numStr, boolean isLogin) {
        if (success) {
            if (isLogin) {
                ((DialogFriendBoostBinding) binding).descText.setText(String.format("恭喜您获得%s天VIP", numStr));
                ((DialogFriendBoostBinding) binding).actionButton.setText("确定");
                ((DialogFriendBoostBinding) binding).actionButton.setOnClickListener(v -> onDismissClick(v));
            } else {
                ((DialogFriendBoostBinding) binding).titleText.setText("您离助力成功就差一步！");
                ((DialogFriendBoostBinding) binding).descText.setText(String.format("登录后还可获得%s天VIP！", numStr));
                ((DialogFriendBoostBinding) binding).actionButton.setText("去登录");
                ((DialogFriendBoostBinding) binding).actionButton.setOnClickListener(v -> onLoginClick(v));
            }
        } else {
            ((DialogFriendBoostBinding) binding).titleText.setText("很遗憾，助力失败");
            ((DialogFriendBoostBinding) binding).descText.setText("去福利中心参与领取今日福利吧");
            ((DialogFriendBoostBinding) binding).actionButton.setText("去参加");
            ((DialogFriendBoostBinding) binding).actionButton.setOnClickListener(v -> onJoinClick(v));
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        BaseViewModel viewModel = new BaseViewModel(BaseApplication.getInstance());
        return viewModel;
    }
}
