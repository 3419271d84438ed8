package app.config2;

/**
 * The settings a {@link Configurator} is handed; no settings are read from it yet.
 */
public class Configuration {
}
