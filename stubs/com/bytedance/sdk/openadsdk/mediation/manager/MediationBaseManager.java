// Stand-in for the Pangle mediation SDK's per-ad manager (not served): reports the ad's slot and request, is ready until destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationBaseManager {
    private final MediationAdEcpmInfo info;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        info = new MediationAdEcpmInfo("0", "standin", slotId, UUID.randomUUID().toString());
    }

    public MediationAdEcpmInfo getShowEcpm() { return info; }
    public MediationAdEcpmInfo getBestEcpm() { return info; }
    public boolean isReady() { return !destroyed; }
    public void destroy() { destroyed = true; }
}
