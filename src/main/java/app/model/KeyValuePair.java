/*
 * Holds one mutable key and value pair of strings.
 */
package app.model;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
