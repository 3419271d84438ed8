package media.playback;

/**
 * The outcome of the ad last shown, as an AppContextSource hands it on; no source in the app
 * records one, so it carries nothing yet.
 */
public class AdResult {
}
