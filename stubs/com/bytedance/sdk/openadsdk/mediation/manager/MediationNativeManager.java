// Stand-in for the Pangle mediation SDK's native-ad manager (not served): stand-in native ads are express (SDK-rendered).
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(String slotId) {
        super(slotId);
    }

    public boolean isExpress() { return true; }
}
