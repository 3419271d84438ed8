// Stand-in for the ByteDance video engine's InfoWrapper (com.ss.ttvideoengine, not served): device codec facts.
package com.ss.ttvideoengine;

public class InfoWrapper {

    /**
     * The stand-in decodes nothing, so there is no hardware H.265 decoder: 0.
     */
    public static int geth265HardwareEnable() {
        return 0;
    }
}
