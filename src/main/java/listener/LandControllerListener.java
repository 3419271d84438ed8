package listener;

/**
 * The landscape controller asks its host to open the quality or the speed panel.
 */
public interface LandControllerListener {

    void showResolutionPanel();

    void showSpeedPanel();
}
