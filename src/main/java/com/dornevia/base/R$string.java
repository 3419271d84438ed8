/*
 * Public static int fields keyed by name. None are final, and the public constructor has no body.
 */
package com.dornevia.base;

public final class R$string {
    public static int string_7f12003e = 2131886142;
    public static int string_7f1200b4 = 2131886260;
    public static int string_7f1200b5 = 2131886261;
    public static int string_7f1200b6 = 2131886262;
    public static int string_7f1200b7 = 2131886263;
    public static int string_7f1200b8 = 2131886264;
    public static int string_7f1200b9 = 2131886265;
    public static int string_7f1200ba = 2131886266;
    public static int string_7f1200bb = 2131886267;
    public static int string_7f1200bc = 2131886268;
    /**
     * Shares its name with the string StatusLayout shows in the error state while the network is
     * connected, which StatusLayout reads through R.string rather than this class.
     */
    public static int status_error_content_connected = 2131886300;
    public static int string_7f1202ba = 2131886778;
    public static int string_7f1202bb = 2131886779;
    public static int string_7f1202bc = 2131886780;
    public static int string_7f1202bd = 2131886781;
    public static int string_7f1202be = 2131886782;
    public static int string_7f1202bf = 2131886783;

    public R$string() {
    }
}
