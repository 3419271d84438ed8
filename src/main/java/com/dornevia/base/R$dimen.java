/*
 * Single reassignable public static int field and an empty public constructor.
 */
package com.dornevia.base;

public final class R$dimen {
    public static int dimen_7f0600ac = 2131099820;

    public R$dimen() {
    }
}
