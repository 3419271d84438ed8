package com.dornevia.duanju.http;

/**
 * Outcome of a request for callers that only need to know it ended: onSuccess with the data, or
 * onFail with a message (ignored unless overridden).
 */
public abstract class NetworkResult {

    public abstract void onSuccess(Object data);

    public void onFail(String error) {
    }
}
