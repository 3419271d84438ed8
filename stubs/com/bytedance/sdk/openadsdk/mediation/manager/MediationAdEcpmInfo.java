// Stand-in for the Pangle mediation SDK's eCPM info (not served): the stand-in network and the slot that served an ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String ecpm;
    private final String sdkName;
    private final String slotId;
    private final String requestId;

    public MediationAdEcpmInfo(String ecpm, String sdkName, String slotId, String requestId) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.requestId = requestId;
    }

    public String getEcpm() { return ecpm; }
    public String getSdkName() { return sdkName; }
    public String getSlotId() { return slotId; }
    public String getRequestId() { return requestId; }
}
