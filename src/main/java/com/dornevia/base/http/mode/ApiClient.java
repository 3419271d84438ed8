/*
 * Sends JSON POST requests asynchronously through one lazily created OkHttp client and reports the
 * outcome as strings to an ApiResponseCallback. fetchDataFromApi adds app identification headers
 * and, when the response carries an "encrypt-key" header, decrypts the body with a key derived
 * from that header before passing it on. postApi sends the body with no extra headers and returns
 * the raw text. Both share the client built by getOkNewBuilder, whose network interceptor
 * overwrites User-Agent on every request. Callbacks run on OkHttp's background thread, so any UI
 * work must be posted back to the main thread.
 */
package com.dornevia.base.http.mode;

import common.CryptoUtils;
import app.common.NetworkUtils;
import app.common.UserAgentUtils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dornevia.base.BaseApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {

    /**
     * Built on first use by getOkHttpClient and then reused by both request methods, which share
     * its connection pool and timeouts.
     */
    private static OkHttpClient okHttpClient;

    public interface ApiResponseCallback {
        void onSuccess(String response);
        void onError(String errorMessage);
    }

    public static void fetchDataFromApi(String url, String body, ApiResponseCallback callback) {

        okHttpClient = getOkHttpClient();

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(body, JSON);

        // 创建请求对象
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("os","1")
                .addHeader("version", NetworkUtils.getVersionName(BaseApplication.getInstance()))   //App版本号
                .addHeader("channel", "02")
                .addHeader("pkgName",BaseApplication.getInstance().getPackageName())    //包名
                .build();

        // 异步执行请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("Network Error: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // 这里response.body().string()只能使用一次
                        String responseBody;
                        // string() reads the whole body and closes it, so the text is captured
                        // once here and reused for both the emptiness check and decryption.
                        String responseStringBody = response.body().string();

                        //响应头的加密密钥
                        String keyEncrypt = response.header("encrypt-key");

                        // Decryption needs both a non-empty body and a non-empty key header; if
                        // either is missing, the text is passed on as received, so an empty body
                        // reaches onSuccess as "".
                        if(!TextUtils.isEmpty(responseStringBody)&&!TextUtils.isEmpty(keyEncrypt)) {
                            // CryptoUtils decodes the header value and turns it into a SecretKey;
                            // any failure here or in decrypt falls to the catch and reports "Error
                            // reading response".
                            SecretKey aesKey = CryptoUtils.deriveKey(CryptoUtils.decodeKey(keyEncrypt));

                            responseBody = CryptoUtils.decrypt(responseStringBody, aesKey);
                        }else {

                            responseBody = responseStringBody;
                        }


                        callback.onSuccess(responseBody);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError("Error reading response");
                    }
                } else {
                    // A status outside 200–299, for example 404, closes the unread response to
                    // free its connection and reports "HTTP Error: 404".
                    response.close();
                    callback.onError("HTTP Error: " + response.code());
                }

            }



        });
    }

    /**
     * Builds the shared client on first call with 10000 ms connect, read and write timeouts, and
     * returns the same instance on later calls.
     */
    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            //创建一个okHttpClient，设置网络连接的相关配置
            okHttpClient = getOkNewBuilder(10000)
                    .build();
        }
        return okHttpClient;
    }

    private static OkHttpClient.Builder getOkNewBuilder(long mTimeOut) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(mTimeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(mTimeOut, TimeUnit.MILLISECONDS);
        // Because it is added as a network interceptor, it runs after OkHttp fills in its default
        // User-Agent, so this value is the one actually sent, including on redirected requests.
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
                Request origRequest = chain.request();
                Request newRequest =
                        origRequest
                                .newBuilder()
                                .removeHeader("User-Agent")
                                .header(
                                        "User-Agent",
                                        UserAgentUtils.getUserAgent(BaseApplication.getInstance()))
                                .build();
                return chain.proceed(newRequest);
            }
        });
        return builder;
    }


    /**
     * Unlike fetchDataFromApi, this adds no app headers and does no decryption, and returns the
     * body text as it arrives; the shared client still replaces User-Agent.
     */
    public static void postApi(String url, String body, ApiResponseCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(body, MediaType.parse("application/json"));

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError("Network Error: " + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {

                    try {
                        String responseBody = response.body().string();

                        callback.onSuccess(responseBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError("Error reading response");
                    }
                } else {
                    response.close();
                    callback.onError("HTTP Error: " + response.code());
                }
            }
        });
    }



}
