package model;

/**
 * Asks the theaters tab to reload its channel labels.
 */
public class LabelRefreshEvent {
}
