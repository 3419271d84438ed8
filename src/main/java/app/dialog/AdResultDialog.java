/*
 * Shows a result message rendered from HTML and closes itself after 8000 ms or when the close icon
 * is tapped. A countdown helper drives the auto-close and is given tvCountdown, and every dismiss
 * path cancels that countdown.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.PopupAdResultBinding;
import com.dornevia.duanju.utils.CountDownHelper;

public class AdResultDialog extends BaseDialog {
    private String content;
    private final CountDownHelper countDownTimer = new CountDownHelper();

    public AdResultDialog(@NonNull Context context, String content) {
        super(context, true);
        this.content = content;
    }

    private void onCloseClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Cancelling after super.dismiss() means a close tap also stops the pending countdown. When
     * the countdown itself finishes, it comes through here as well and cancel is called on the
     * helper that has just finished.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public int initBinding2() {
        return R.layout.o2;
    }

    @Override
    public void afterCreate() {
        countDownTimer.startWithView(8000L, this::dismiss, ((PopupAdResultBinding) binding).tvCountdown);
        ((PopupAdResultBinding) binding).tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void afterLayout() {
        ((PopupAdResultBinding) binding).ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }
}
