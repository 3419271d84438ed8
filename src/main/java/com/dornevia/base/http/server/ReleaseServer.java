package com.dornevia.base.http.server;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;

/**
 * 网络请求配置 正式服
 **/
public class ReleaseServer implements IRequestServer {

    @NonNull
    @Override
    public String getHost() {
        // Base address that request paths are resolved against; the duanju.server setting overrides it.
        return System.getProperty("duanju.server", "https://api.example/prod-api");
    }

    @NonNull
    @Override
    public BodyType getBodyType() {
        // Request bodies are sent as JSON.
        return BodyType.JSON;
    }
}
