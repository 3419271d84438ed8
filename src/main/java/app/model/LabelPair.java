/*
 * Holds a mutable label string and its text.
 */
package app.model;

public class LabelPair {

    public String label;
    public String text;

    public LabelPair(String label, String text) {
        this.label = label;
        this.text = text;
    }

}
