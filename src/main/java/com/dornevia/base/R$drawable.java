/*
 * Non-final public static int fields, including status_retry_bg_black. The public constructor is
 * empty, so instances carry no state.
 */
package com.dornevia.base;

public final class R$drawable {
    public static int drawable_7f07009b = 2131165339;
    public static int drawable_7f07009c = 2131165340;
    public static int drawable_7f0700af = 2131165359;
    public static int status_retry_bg_black = 2131165362;
    public static int drawable_7f0700cf = 2131165391;

    public R$drawable() {
    }
}
