/*
 * Two reassignable public static int fields and an empty constructor.
 */
package com.dornevia.base;

public final class R$mipmap {
    public static int mipmap_7f0f003f = 2131689535;
    public static int mipmap_7f0f011b = 2131689755;

    public R$mipmap() {
    }
}
