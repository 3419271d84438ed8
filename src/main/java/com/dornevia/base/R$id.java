/*
 * Public static int fields, one per name, including status_* names that match the ids StatusLayout
 * looks up through R.id. None of the fields are final, so any code can reassign them, and the
 * constructor does nothing.
 */
package com.dornevia.base;

public final class R$id {
    public static int id_7f090063 = 2131296355;
    public static int id_7f090068 = 2131296360;
    public static int status_back_icon = 2131296904;
    public static int status_empty_icon = 2131296920;
    public static int status_empty_container = 2131296951;
    public static int status_error_container = 2131296952;
    public static int status_loading_container = 2131296956;
    public static int status_loading_anim = 2131297154;
    public static int status_error_anim = 2131297305;
    public static int status_empty_anim = 2131297307;
    public static int id_7f0905ba = 2131297722;
    public static int status_error_content = 2131297770;
    public static int status_empty_button = 2131297780;
    public static int status_empty_content = 2131297798;
    public static int status_error_button = 2131297817;

    public R$id() {
    }
}
