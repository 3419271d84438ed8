/*
 * Reassignable public static int fields with an empty public constructor.
 */
package com.dornevia.base;

public final class R$color {
    public static int color_7f0501ca = 2131034570;
    public static int status_retry_text_black = 2131035447;

    public R$color() {
    }
}
