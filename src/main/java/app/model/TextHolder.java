/*
 * Holds one mutable string.
 */
package app.model;

public class TextHolder {

    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
