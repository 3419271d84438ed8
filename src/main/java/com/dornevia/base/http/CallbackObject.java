/*
 * Callback contract reporting a success flag together with a typed result.
 */
package com.dornevia.base.http;

public interface CallbackObject<T> {

    void onResult(boolean success, T result);
}
