package result.callback;

/**
 * Callback for a result that either succeeds or fails.
 */
public interface ResultCallback {

    /**
     * Called on success.
     */
    void onSuccess(Object result);

    /**
     * Called on failure.
     */
    void onFail(Object result);
}
