/*
 * Public static, non-final int fields under style_ names, with an empty public constructor.
 * Nothing in the class reads or changes them.
 */
package com.dornevia.base;

public final class R$style {
    public static int style_7f13012d = 2131951917;
    public static int style_7f13012f = 2131951919;
    public static int style_7f130130 = 2131951920;
    public static int style_7f130132 = 2131951922;
    public static int style_7f1304a3 = 2131952803;
    public static int style_7f1304a5 = 2131952805;
    public static int style_7f1304a9 = 2131952809;

    public R$style() {
    }
}
