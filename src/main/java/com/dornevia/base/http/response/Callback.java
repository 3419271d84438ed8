/*
 * Delivers an asynchronous result to onSuccess, while failures are ignored unless onFailure is
 * overridden.
 */
package com.dornevia.base.http.response;

public interface Callback<T> {
    void onSuccess(T result);
    default void onFailure(int code, String msg) {
        // 默认空实现
    }
}
