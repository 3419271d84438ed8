/*
 * Callback contract reporting only whether an operation succeeded.
 */
package com.dornevia.base.http;

public interface CallbackResult {

    void onResult(boolean success);
}
