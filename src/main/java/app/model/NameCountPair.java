/*
 * Holds a mutable name with an integer count.
 */
package app.model;

public class NameCountPair {
    public String name;
    public int count;

    public NameCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }

}
