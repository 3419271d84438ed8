// Part of the stand-in for the Volcengine TOS object-storage SDK (not served; its service can't be reached): builds
// a client that stores objects on the app's own backend (the duanju.server setting, see ReleaseServer) instead of
// the region endpoint given.
package com.volcengine.tos;

import com.dornevia.base.http.server.ReleaseServer;

public class TOSV2ClientBuilder {

    public TOSV2 build(String region, String endpoint, String accessKey, String secretKey, String securityToken) {
        return new TOSV2(new ReleaseServer().getHost(), accessKey, securityToken);
    }
}
