/*
 * Two layout ids, held as non-final static ints set when the class loads.
 */
package com.dornevia.ttad;

public final class R$layout {
    public static int layoutFirst;
    public static int layoutSecond;

    static {
        layoutFirst = 2131492951;
        layoutSecond = 2131492952;
    }
}
