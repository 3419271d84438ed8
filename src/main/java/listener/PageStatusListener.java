package listener;

/**
 * Marks a screen that shows a page status (loading, empty, error) over its list.
 */
public interface PageStatusListener {
}
