// Stand-in for the ByteDance video engine's Resolution (com.ss.ttvideoengine, not served): the three qualities the
// app offers, each with the frame size the engine stand-in reports for it.
package com.ss.ttvideoengine;

public enum Resolution {
    H_High(540, 960, "540P"),
    SuperHigh(720, 1280, "720P"),
    ExtremelyHigh(1080, 1920, "1080P");

    public final int width;
    public final int height;
    private final String label;

    Resolution(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }

    /**
     * The label for a stream type (VideoRef.TYPE_VIDEO); every type here has the same labels.
     */
    public String toString(int type) {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
