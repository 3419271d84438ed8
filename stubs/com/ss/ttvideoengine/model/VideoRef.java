// Stand-in for the ByteDance video engine's VideoRef (com.ss.ttvideoengine, not served): stream type constants.
package com.ss.ttvideoengine.model;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;
}
