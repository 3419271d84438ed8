package media.util;

/**
 * The media preview settings, one instance per process.
 */
public class ConfigProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public static class Config {
        /** Whether a previewed video starts again at its end. */
        public boolean looping;
    }

    public final Config config = new Config();

    public static ConfigProvider instance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }
}
