/*
 * Fetches temporary STS credentials from /base/volcano/sts with no request fields. The reply nests
 * them as Bean, then Result, then Credentials, so a reader calls getResult().getCredentials() and
 * then the key id, secret and session token getters.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class VolcanoApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/base/volcano/sts";
    }

    public static class Bean {
        /**
         * Any level of the nesting is null if the reply lacks it, so check result and credentials
         * before reading the keys.
         */
        private Result result;

        public Result getResult() {
            return result;
        }

        public static class Result {
            private Credentials credentials;

            public Credentials getCredentials() {
                return credentials;
            }

            public static class Credentials {
                private String accessKeyId;
                private String secretAccessKey;
                private String sessionToken;

                public String getAccessKeyId() {
                    return accessKeyId;
                }

                public String getSecretAccessKey() {
                    return secretAccessKey;
                }

                public String getSessionToken() {
                    return sessionToken;
                }

            }
        }
    }
}
