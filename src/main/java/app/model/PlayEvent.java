package app.model;

/**
 * Asks the main screen to switch to the recommend (play) tab.
 */
public class PlayEvent {
}
