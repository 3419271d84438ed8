// Part of the stand-in for the Volcengine TOS object-storage SDK (not served): what the server answered to an upload.
package com.volcengine.tos.model.object;

public class PutObjectFromFileOutput {
    private final PutObjectOutput putObjectOutput;

    public PutObjectFromFileOutput(String etag, String hashCrc64ecma) {
        putObjectOutput = new PutObjectOutput(etag, hashCrc64ecma);
    }

    public PutObjectOutput getPutObjectOutput() {
        return putObjectOutput;
    }
}
