package dialog;

import android.app.Activity;
import android.content.Intent;

import com.dornevia.duanju.view.adolescent.TeenagerVerificationPasswordActivity;

/**
 * Shown in teenager mode when today's viewing time is used up: watching goes on only after the
 * guardian password is entered. It can't be closed otherwise.
 */
public class TeenagerDialog extends TextDialog {

    public TeenagerDialog(Activity activity, boolean timeUp) {
        super(activity, "今日使用时长已达上限", "根据青少年模式规则，今日已无法继续观看，需由监护人输入密码后继续使用。");
        setCancelable(false);
        addButton("输入密码", true,
                v -> activity.startActivity(new Intent(activity, TeenagerVerificationPasswordActivity.class)));
    }
}
