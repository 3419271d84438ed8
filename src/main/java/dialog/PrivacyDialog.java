package dialog;

import android.content.Context;

/**
 * The privacy notice shown on first launch: how the app uses personal information, with agree
 * and disagree.
 */
public class PrivacyDialog extends AgreementDialog {

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public String getMessage() {
        return "欢迎使用！我们会按照《用户协议》和《隐私政策》收集、使用您的设备信息，用于账号、播放和推荐等服务。请您阅读并同意后开始使用";
    }
}
