/*
 * Empty holder class with no fields and only an empty public constructor.
 */
package com.dornevia.base;

public final class R$anim {

    public R$anim() {
    }
}
