// Stand-in for the Pangle ad SDK's privacy controller (not served): the app overrides what the SDK may read.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public abstract class TTCustomController {
    public boolean alist() { return true; }
    public boolean isCanUseWifiState() { return true; }
    public String getMacAddress() { return null; }
    public boolean isCanUseWriteExternal() { return true; }
    public String getDevOaid() { return null; }
    public String getAndroidId() { return null; }
    public boolean isCanUseAndroidId() { return true; }
    public Map userPrivacyConfig() { return null; }
    public boolean isCanUsePermissionRecordAudio() { return true; }
}
