/*
 * Public static int fields whose names include activity_test and the four status_* panels. All are
 * reassignable, and the constructor is empty.
 */
package com.dornevia.base;

public final class R$layout {
    public static int activity_test = 2131492945;
    public static int status_loading = 2131492966;
    public static int status_empty = 2131492968;
    public static int status_error = 2131492969;
    public static int status_back = 2131492970;
    public static int layout_7f0c008d = 2131493005;
    public static int layout_7f0c008e = 2131493006;
    public static int layout_7f0c0196 = 2131493270;

    public R$layout() {
    }
}
