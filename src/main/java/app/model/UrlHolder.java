/*
 * Holds one mutable URL string.
 */
package app.model;

public class UrlHolder {

    public String url;

    public UrlHolder(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
