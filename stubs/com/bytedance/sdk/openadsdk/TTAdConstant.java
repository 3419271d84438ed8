// Stand-in for the Pangle ad SDK's constants (not served): only the show scenes the app names.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
