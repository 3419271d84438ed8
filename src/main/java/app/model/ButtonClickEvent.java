package app.model;

/**
 * Posted when a button asks the main screen to open the welfare tab.
 */
public class ButtonClickEvent {
}
