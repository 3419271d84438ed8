package dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.dornevia.duanju.R;

/**
 * Asks the user to agree to the agreements before going on. With no agreement chosen it is the
 * launch form (user agreement and privacy policy, agree or disagree); otherwise it names the
 * recharge and/or member agreements of a payment, and agreeing goes on to pay.
 */
public class AgreementDialog {

    public interface OnAgreeListener {
        void onAgree();
    }

    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    public final Context context;

    public boolean showRechargeAgreement;

    public boolean showMemberAgreement;

    public boolean autoRenew;

    public OnAgreeListener onAgreeListener;

    public Listener listener;

    public AgreementDialog(Context context) {
        this.context = context;
    }

    public void setShowRechargeAgreement(boolean show) {
        this.showRechargeAgreement = show;
    }

    public void setShowMemberAgreement(boolean show) {
        this.showMemberAgreement = show;
    }

    /** The member pay dialog: its agreement is the member agreement. */
    public void setMemberScene(boolean memberScene) {
        this.showMemberAgreement = memberScene;
    }

    /** An auto-renewing package: the agreement is agreed for its renewals too. */
    public void setAutoRenew(boolean autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setOnAgreeListener(OnAgreeListener listener) {
        this.onAgreeListener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public String getMessage() {
        if (!showRechargeAgreement && !showMemberAgreement) {
            return "请阅读并同意《用户协议》和《隐私政策》，同意后才能继续使用本应用";
        }
        StringBuilder names = new StringBuilder();
        if (showRechargeAgreement) {
            names.append(context.getString(R.string.recharge_agreement));
        }
        if (showMemberAgreement) {
            names.append(context.getString(R.string.member_service_agreement));
        }
        return context.getString(R.string.agreement_prefix) + names
                + (autoRenew ? "，同意后将按所选套餐自动续费" : "");
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("协议确认")
                .setMessage(getMessage())
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    if (onAgreeListener != null) onAgreeListener.onAgree();
                    if (listener != null) listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> {
                    if (listener != null) listener.onDisagree();
                })
                .show();
    }
}
