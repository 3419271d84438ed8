package dialog;

import android.app.Activity;

import org.greenrobot.eventbus.EventBus;

import event.LoginEvent;

/**
 * Asks to agree to the user agreement and privacy policy before a login code is sent to the
 * phone number; agreeing is posted as a LoginEvent for the login screen.
 */
public class LoginAgreementDialog extends TextDialog {

    public LoginAgreementDialog(Activity activity, String phoneNumber, boolean cancelable) {
        super(activity, "用户协议与隐私政策",
                "登录前请阅读并同意《用户协议》和《隐私政策》，验证码将发送至 " + phoneNumber);
        setCancelable(cancelable);
        addButton("不同意", true, null);
        addButton("同意", true, v -> EventBus.getDefault().post(new LoginEvent(true)));
    }
}
