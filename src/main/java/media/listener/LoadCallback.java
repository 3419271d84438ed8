package media.listener;

/**
 * Handed to MediaLoader.load for its result.
 */
public interface LoadCallback {
}
