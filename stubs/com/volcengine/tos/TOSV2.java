// Part of the stand-in for the Volcengine TOS object-storage SDK (not served; its service can't be reached): a
// client that uploads a file with one POST of its bytes to <server>/tos/<bucket>/<key> on the app's backend.
package com.volcengine.tos;

import com.volcengine.tos.model.object.PutObjectFromFileInput;
import com.volcengine.tos.model.object.PutObjectFromFileOutput;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TOSV2 {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String server;
    private final String accessKey;
    private final String securityToken;

    TOSV2(String server, String accessKey, String securityToken) {
        this.server = server;
        this.accessKey = accessKey;
        this.securityToken = securityToken;
    }

    /** Uploads the input's file; throws TosException when it can't be read or the server refuses it. */
    public PutObjectFromFileOutput putObjectFromFile(PutObjectFromFileInput input) {
        File file = new File(input.getFilePath());
        Request request = new Request.Builder()
                .url(server + "/tos/" + input.getPutObjectBasicInput().getBucket() + "/"
                        + input.getPutObjectBasicInput().getKey())
                .header("X-Tos-Access-Key", String.valueOf(accessKey))
                .header("X-Tos-Security-Token", String.valueOf(securityToken))
                .post(RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        try (Response response = HTTP.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new TosException("upload refused: HTTP " + response.code(), null);
            }
            return new PutObjectFromFileOutput(response.header("ETag"), response.header("x-tos-hash-crc64ecma"));
        } catch (IOException e) {
            throw new TosException("upload failed: " + file, e);
        }
    }
}
