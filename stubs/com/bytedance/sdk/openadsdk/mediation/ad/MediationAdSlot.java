// Stand-in for the Pangle mediation SDK's slot extras (not served): kept, not sent anywhere.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public class MediationAdSlot {
    private final Map<String, Object> extras;

    private MediationAdSlot(Map<String, Object> extras) {
        this.extras = extras;
    }

    public Map<String, Object> getExtraObject() {
        return extras;
    }

    public static class Builder {
        private final Map<String, Object> extras = new HashMap<>();

        public Builder setExtraObject(String key, Object value) { extras.put(key, value); return this; }
        /**
         * setMuted and setVolume drop their argument in this stub, while Pangle's builder applies
         * them to the ad's sound.
         */
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(extras); }
    }
}
