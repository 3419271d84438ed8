/*
 * An HttpException subtype holding only a message and an optional cause, so handlers can recognise
 * token failures by type.
 */
package com.dornevia.base.http.exception;

import com.hjq.http.exception.HttpException;

/**
 * token失效异常
 */
public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
