package dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dornevia.duanju.view.adolescent.TeenagerStatusActivity;

/**
 * The daily teenager-mode notice. "Enable" opens the teenager-mode page; the listeners given
 * to setClickListeners are told which button was pressed (enable, I know, close).
 */
public class TeenagerModeDialog extends TextDialog {

    public View.OnClickListener enableListener;

    public View.OnClickListener knowListener;

    public View.OnClickListener closeListener;

    public TeenagerModeDialog(Activity activity) {
        super(activity, "青少年模式",
                "为呵护未成年人健康成长，我们推出了青少年模式。开启后将只能观看精选内容，并限制使用时长。");
        addButton("关闭", true, v -> {
            // The listener fields are read at click time, not at construction, so
            // setClickListeners may be called after this constructor or after show; a null
            // listener is skipped.
            if (closeListener != null) closeListener.onClick(v);
        });
        addButton("我知道了", true, v -> {
            if (knowListener != null) knowListener.onClick(v);
        });
        addButton("开启青少年模式", false, v -> {
            activity.startActivity(new Intent(activity, TeenagerStatusActivity.class));
            if (enableListener != null) enableListener.onClick(v);
        });
    }

    /**
     * Replaces all three listeners together, so passing null for one clears any listener set
     * before for that button.
     */
    public void setClickListeners(View.OnClickListener enable, View.OnClickListener know, View.OnClickListener close) {
        this.enableListener = enable;
        this.knowListener = know;
        this.closeListener = close;
    }
}
