/*
 * Holds one mutable boolean flag.
 */
package app.model;

public class BooleanHolder {

    public boolean enabled =false;

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException.
     */
    public BooleanHolder(Boolean enabled) {
        this.enabled = enabled;
    }

}
