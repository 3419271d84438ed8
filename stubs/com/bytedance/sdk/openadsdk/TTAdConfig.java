// Stand-in for the Pangle ad SDK's init config (not served): keeps the values the app sets.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        customController = b.customController;
    }

    public String getAppId() {
        return appId;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private String appId;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }
        /**
         * appName through directDownloadNetworkType ignore their argument in this stub, so only
         * appId and customController reach the config, while Pangle's builder keeps every value.
         */
        public Builder appName(String appName) { return this; }
        public Builder useMediation(boolean use) { return this; }
        public Builder themeStatus(int status) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder customController(TTCustomController c) { this.customController = c; return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
