package app.model;

/**
 * Posted when the personalised-recommendation setting is switched.
 */
public class RecommendationChangedEvent {
}
