// Part of the stand-in for the Volcengine TOS object-storage SDK (not served; its service can't be reached): the
// error an upload throws.
package com.volcengine.tos;

public class TosException extends RuntimeException {
    public TosException(String message, Throwable cause) {
        super(message, cause);
    }
}
