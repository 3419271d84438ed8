package push;

/**
 * Base of the media descriptions (VideoInfo).
 */
public abstract class BaseMediaInfo {
}
