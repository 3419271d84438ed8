package listener;

/**
 * Opens the welfare page (the main screen does it for the gold float window).
 */
public interface WelfareNavigator {

    void openWelfare();
}
