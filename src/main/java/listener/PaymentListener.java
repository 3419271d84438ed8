package listener;

/**
 * Clicks on the player's unlock (payment) panel.
 */
public interface PaymentListener {

    void onPayClick();

    void onAgreementClick();
}
