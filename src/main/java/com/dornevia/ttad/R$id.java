/*
 * Six resource id constants kept as non-final static ints, assigned once by the static initializer
 * when the class loads.
 */
package com.dornevia.ttad;

public final class R$id {
    public static int idFirst;
    public static int idSecond;
    public static int idThird;
    public static int idFourth;
    public static int idFifth;
    public static int idSixth;

    static {
        idFirst = 2131296348;
        idSecond = 2131296349;
        idThird = 2131296350;
        idFourth = 2131296351;
        idFifth = 2131296353;
        idSixth = 2131296354;
    }
}
