/*
 * Shows a confirm-or-cancel dialog whose tip text embeds a caller-supplied string and renders that
 * string in a highlight colour at 17dp. The constructor stores the string, afterCreate builds the
 * styled text from a string resource, and afterLayout wires both buttons. The caller registers an
 * OnConfirmListener through setListener to learn that the user confirmed. Cancelling only closes
 * the dialog.
 */
package dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogExchangeCoinsBinding;
import com.dornevia.duanju.utils.ResourceUtils;
import com.dornevia.duanju.view.fragment.viewmodel.ExchangeCoinsVM;

public class ExchangeCoinsDialog extends BaseDialog {

    /**
     * Inserted into the tip resource and then searched for again to place the spans. It must be
     * non-null and must appear unchanged in the formatted text.
     */
    public String highlight;
    public OnConfirmListener listener;

    public ExchangeCoinsDialog(@NonNull Context context, boolean fullScreen, LifecycleOwner viewLifecycleOwner, String highlight) {
        super(context, fullScreen, viewLifecycleOwner);
        this.highlight = highlight;
    }


    @Override
    public int initBinding2() {
        return R.layout.dialog_exchange_coins;
    }

    @Override
    public ExchangeCoinsVM createViewModel() {
        ExchangeCoinsVM viewModel = new ExchangeCoinsVM(BaseApplication.getInstance());
        return viewModel;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getVariableId() {
        return 32;
    }

    @Override
    public void afterCreate() {
        super.afterCreate();
        String text = String.format(ResourceUtils.getStringRes(R.string.exchange_coins_tip), highlight);
        SpannableString spannableString = new SpannableString(text);

        // Only the first occurrence is styled. Example: if highlight is "100" and first appears at
        // index 4, start is 4 and end is 7. A highlight that is not found gives start -1, which is
        // not a valid span range.
        int start = text.indexOf(highlight);
        int end = start + highlight.length();

        // 设置字体颜色
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getColor(R.color.exchange_coins_highlight)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // 设置字体大小（单位：dp）
        spannableString.setSpan(
                new AbsoluteSizeSpan(17, true), // true = dp, false = px
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        ((DialogExchangeCoinsBinding) binding).contentText.setText(spannableString);
    }

    @Override
    public void afterLayout() {
        ((DialogExchangeCoinsBinding) binding).confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and the listener is optional, so
                    // confirming with none set only dismisses.
                    dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            }
        );
        ((DialogExchangeCoinsBinding) binding).cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }
        );
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
