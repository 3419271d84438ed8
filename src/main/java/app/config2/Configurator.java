/*
 * Single-method callback that is handed a Configuration to act on.
 */
package app.config2;

public interface Configurator {
    void configure(Configuration configuration);
}
