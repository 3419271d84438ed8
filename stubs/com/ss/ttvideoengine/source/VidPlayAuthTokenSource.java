// Stand-in for the ByteDance video engine's VidPlayAuthTokenSource (com.ss.ttvideoengine, not served): a video id with
// its play-auth token, codec and wanted resolution.
package com.ss.ttvideoengine.source;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.strategy.source.StrategySource;

public class VidPlayAuthTokenSource implements StrategySource {
    public final String vid;
    public final String playAuthToken;
    public final String encodeType;
    public final Resolution resolution;

    VidPlayAuthTokenSource(Builder b) {
        vid = b.vid;
        playAuthToken = b.playAuthToken;
        encodeType = b.encodeType;
        resolution = b.resolution;
    }

    public static class Builder {
        String vid;
        String playAuthToken;
        String encodeType;
        Resolution resolution = Resolution.SuperHigh;

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setPlayAuthToken(String playAuthToken) {
            this.playAuthToken = playAuthToken;
            return this;
        }

        public Builder setEncodeType(String encodeType) {
            this.encodeType = encodeType;
            return this;
        }

        public Builder setResolution(Resolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public VidPlayAuthTokenSource build() {
            return new VidPlayAuthTokenSource(this);
        }
    }
}
