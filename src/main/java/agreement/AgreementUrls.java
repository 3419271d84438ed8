/*
 * Builds agreement page addresses: buildUrl appends the numeric type to a base address that ends
 * in a type parameter, and the two getters fix that type at 2 and 1.
 */
package agreement;

import android.text.TextUtils;

/**
 * 功能：协议地址
 */
public class AgreementUrls {
    public static String privacyUrl = "https://www.agreements.example/pages/global/agreement/index?type=5";
    public static String modelsUrl = "https://www.agreements.example/pages/global/agreement/index?modelsType=0&is=1&type=";
    public static String defaultUrl = "https://www.agreements.example/pages/global/agreement/index?modelsType=0&is=1&type=";

    public static String buildUrl(int type) {
        String url;
        // Both literals match, so this condition is always false and the defaultUrl branch always
        // runs.
        if (!TextUtils.equals("release", "release")) {
            url = modelsUrl;
        } else {
            url = defaultUrl;
        }
        url += type;
        return url;
    }

    public static String getModelsUrl() {
        return buildUrl(2);
    }

    public static String getDefaultUrl() {
        return buildUrl(1);
    }
}
