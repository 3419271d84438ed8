// Part of the stand-in for the Volcengine TOS object-storage SDK (not served): the stored object's tag and checksum
// as the server reported them (null where it sent none).
package com.volcengine.tos.model.object;

public class PutObjectOutput {
    private final String etag;
    private final String hashCrc64ecma;

    PutObjectOutput(String etag, String hashCrc64ecma) {
        this.etag = etag;
        this.hashCrc64ecma = hashCrc64ecma;
    }

    public String getEtag() {
        return etag;
    }

    public String getHashCrc64ecma() {
        return hashCrc64ecma;
    }
}
