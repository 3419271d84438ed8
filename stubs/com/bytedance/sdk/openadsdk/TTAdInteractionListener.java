// Stand-in for the Pangle ad SDK's generic ad event listener (not served).
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, Object> extra);
}
