/*
 * Builds and caches a browser-style User-Agent string. getUserAgent is the entry point. It returns
 * the process-wide cached value if one exists. Otherwise it asks the WebView system for its
 * default, swaps in a locally built Chrome-like string when that result starts with "okhttp", and
 * stores the outcome in UserAgentCache. buildUserAgent fills a fixed Mozilla/WebKit template from
 * Build fields and the WebView version, which falls back to a hard-coded version whenever the
 * installed WebView package cannot be read.
 */
package app.common;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Locale;
import java.util.Objects;

/**
 * 获取 User-Agent 工具类
 */
public class UserAgentUtils {


    /**
     * 构建 User-Agent
     */
    public static String buildUserAgent() {

        final String webKit = "AppleWebKit/534.30";

        final String chrome = "Chrome/" + getWebViewVersion();

        // 获取系统版本号
        final String android = Build.VERSION.RELEASE;

        // 获取手机型号
        final String model = Build.MODEL;

        // 获取手机在编译阶段显示的 ID 号码
        final String build = Build.ID;

        // Example with release "11", model "M1" and the fallback version: "Mozilla/5.0 (Linux;
        // Android 11; M1 Build/<ID>) AppleWebKit/534.30 (KHTML, like Gecko) Chrome/87.0.4280.141
        // Mobile Safari/534.30". Locale.US keeps the formatting independent of the device
        // language.
        return String.format(Locale.US, "Mozilla/5.0 (Linux; Android %s; %s Build/%s) %s (KHTML, like Gecko) %s Mobile Safari/534.30", android, model, build, webKit, chrome);

    }

    /**
     * 获取 webView 版本号
     */
    public static String getWebViewVersion() {
        String webViewVersion = "87.0.4280.141";

        try {
            // WebView.getCurrentWebViewPackage exists only from API 28. On older systems, or when
            // it returns null (requireNonNull then throws and the catch swallows it), the default
            // above is kept.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                webViewVersion = Objects.requireNonNull(WebView.getCurrentWebViewPackage()).versionName;
            }
        } catch (Exception e) {
            // ignore... we have a default value
        }

        return webViewVersion;
    }

    /**
     * 获取默认的 User-Agent
     */
    public static String getDefaultUserAgent(Context context) {
        // Any exception from the system call falls back to the locally built string.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return buildUserAgent();
        }
    }

    public static String getUserAgent(Context context) {
        // Once a value is cached it is returned for the rest of the process, so later calls skip
        // the WebView lookup.
        String userAgent = UserAgentCache.getCachedUserAgent();
        if (userAgent != null) {
            return userAgent;
        }

        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            // The fallback retries the same system call once more inside getDefaultUserAgent, and
            // ends in buildUserAgent if that also throws.
            userAgent = UserAgentUtils.getDefaultUserAgent(context);
        }

        // okhttp 的 UA 换成构建的浏览器 UA
        if (!TextUtils.isEmpty(userAgent) && userAgent.startsWith("okhttp")) {
            // An empty result is kept as it is; only a non-empty value beginning with "okhttp" is
            // replaced.
            userAgent = buildUserAgent();
        }

        // A null value is not cached, and once a value is stored it is never replaced by later
        // calls.
        UserAgentCache.setCachedUserAgent(userAgent);
        return userAgent;
    }

    public abstract static class UserAgentCache {
        public static String cachedUserAgent;

        public static String getCachedUserAgent() {
            return cachedUserAgent;
        }

        public static void setCachedUserAgent(String userAgent) {
            // The first non-null write wins. Later values and null are ignored, so the stored
            // agent can only change through the public field.
            if (cachedUserAgent == null && userAgent != null) {
                cachedUserAgent = userAgent;
            }
        }
    }
}
