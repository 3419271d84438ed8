// Stand-in for the Pangle ad SDK's AdSlot (not served): the request of one ad, only the members the app calls.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class AdSlot {
    private final String codeId;
    private final int adCount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = Math.max(1, b.adCount);
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String codeId;
        private int adCount = 1;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        /**
         * setOrientation through setImageAcceptedSize drop their argument in this stub, so the
         * built slot keeps only the code id and count, while Pangle's builder keeps those values
         * on the slot.
         */
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setMediationAdSlot(MediationAdSlot slot) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setImageAcceptedSize(int widthPx, int heightPx) { return this; }
        public Builder setAdCount(int count) { this.adCount = count; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
