/*
 * Sets up the app's HTTP stack. It builds one shared OkHttpClient with fixed timeouts and a
 * User-Agent rewrite, and can wrap it with a DNS resolver that prefers HTTPDNS answers. The client
 * is then handed to EasyConfig with a server, a RequestHandler and an interceptor that encrypts
 * POST bodies under a fresh random key and decrypts POST and PUT responses with the key the server
 * returns. Callers start with easyHttp or easyHttpDns, and resetOutTime later swaps in a client
 * with new timeouts and reapplies the whole configuration. A stored login token is added as the
 * Authorization header each time.
 */
package com.dornevia.base.http;

import random.RandomUtils;

import common.CryptoUtils;
import app.common.NetworkUtils;
import app.common.UserAgentUtils;

import httpdns.DnsManager;
import httpdns.DnsRecord;
import httpdns.DnsResult;

import logging.DnsLogFormatter;

import util.HttpMethodUtils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.BodyRequest;
import com.hjq.http.request.HttpRequest;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.server.ReleaseServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Initialize {
    private static Initialize initialize;
    private static OkHttpClient okHttpClient;
    private HashMap<String, String> mapRequestParams = new HashMap<>();
    private static boolean isShowRequestHeader;
    private static String[] hideUrlList = {"/video/v2/appVideo/recommendVideos", "/video/appVideo/videoList",
            "/video/appVideo/detail", "/appVideo/episodeList"};
    public static Initialize getInitialize() {
        // Created on the first call and reused on every later one.
        if(null == initialize) {
            initialize = new Initialize();
        }
        return initialize;
    }
    private static OkHttpClient getOkHttpClient() {
        if (null == okHttpClient){
            // The first build uses 10000 ms for all three timeouts; resetOutTime replaces this
            // cached client.
            okHttpClient = getOkNewBuilder(10000L).build();
        }
        return okHttpClient;
    }
    private static OkHttpClient.Builder getOkNewBuilder(long timeMillis){
        // Applies one limit to connect, read and write, so 10000 means 10 seconds each. The
        // network interceptor makes every request on the wire carry the app's User-Agent in place
        // of any value set earlier.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeMillis, TimeUnit.MILLISECONDS);
        return builder.addNetworkInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(request.newBuilder()
                                .removeHeader("User-Agent")
                                .header("User-Agent", UserAgentUtils.getUserAgent(BaseApplication.getInstance()))
                                .build());
                    }
                });
    }


    private ReleaseServer getReleaseServer(){
        return  new ReleaseServer();
    }

    private static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = WebSettings.getDefaultUserAgent(BaseApplication.getInstance());
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(userAgent)) {
            StringBuffer sb = new StringBuffer();
            String property = System.getProperty("http.agent");
            int length = property.length();
            for (int i = 0; i < length; i++) {
                char c = property.charAt(i);
                // 可打印 ASCII 字符原样保留，其余转义为 unicode 形式
                if (c > '\u001f' && c < '\u007f') {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            userAgent = sb.toString();
        }
        return userAgent;
    }

    public void easyHttp(Application application) {
        // Uses the shared client unchanged, so host names go through OkHttp's default resolver.
        initEasyConfig(application, getOkHttpClient());
    }

    public void easyHttpDns(Application application, Context ctx) {
        // Deriving from the shared client keeps its timeouts and User-Agent interceptor, while the
        // shared client itself keeps default DNS.
        OkHttpClient.Builder newBuilder = getOkHttpClient().newBuilder();
        newBuilder.dns(new Dns() {
            // 优先使用 httpdns 解析结果，失败时回退到系统 DNS
            @NonNull
            @Override
            public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
                long startTime = System.currentTimeMillis();
                DnsResult dnsResult = DnsManager.getInstance().resolve(hostname);
                long endTime = System.currentTimeMillis();
                // An HTTPDNS answer counts only if it has at least one address of either family. A
                // null result or two empty lists falls through to the system resolver.
                if (dnsResult != null && (!dnsResult.ipv4Addresses.isEmpty() || !dnsResult.ipv6Addresses.isEmpty())) {
                    List<InetAddress> list = new ArrayList();
                    Iterator ipv6Iterator = dnsResult.ipv6Addresses.iterator();
                    Iterator ipv4Iterator = dnsResult.ipv4Addresses.iterator();
                    // Interleaves the families starting with IPv6, so v6 [a, b] and v4 [c] yield
                    // a, c, b.
                    while (ipv6Iterator.hasNext() || ipv4Iterator.hasNext()) {
                        if (ipv6Iterator.hasNext()){
                            list.add(InetAddress.getByName((String) ipv6Iterator.next()));
                        }
                        if (ipv4Iterator.hasNext()) {
                            list.add(InetAddress.getByName((String) ipv4Iterator.next()));
                        }
                    }
                    Log.i("HTTP DNS 测试成功", DnsLogFormatter.format(list) + "===" + dnsResult.source);
                    return list;
                } else {
                    TextView textView = new TextView(ctx);
                    textView.setText(getReleaseServer().toString());
                    // The failure text is built and set on the main thread because the TextView
                    // must be touched there. The lookup returns without waiting for it.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        StringBuilder log = new StringBuilder("httpdns resolve failed for " + hostname + ", fallback to localdns\n");
                        if (dnsResult != null) {
                            for (DnsRecord dnsRecord : (List<DnsRecord>) dnsResult.records) {
                                log.append(DnsLogFormatter.format(dnsRecord));
                                log.append("\n");
                            }
                        }

                        Log.e("HTTP DNS 测试失败", log.toString());
                        textView.setText(log.toString());
                        textView.append("\n");
                    });
                    Log.e("HTTP DNS 测试失败", hostname);
                    // Returns the system resolver's answer, which throws UnknownHostException if
                    // that lookup also fails.
                    return Dns.SYSTEM.lookup(hostname);
                }
            }
        });
        initEasyConfig(application, newBuilder.build());
    }

    public void initEasyConfig(Application application, OkHttpClient httpClient) {
        // Each call creates a new ReleaseServer, RequestHandler and interceptor and applies them
        // with the given client through into().
        ReleaseServer server= new ReleaseServer();
        EasyConfig.with(httpClient)
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler(application))
                .setInterceptor(new IRequestInterceptor() {

                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        IRequestInterceptor.super.interceptArguments(httpRequest, params, headers);
                        // interceptArguments 是在请求执行前回调，所以可以在这个时候设置要传进去的参数
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                        if (!HttpMethodUtils.isMethod("POST",httpRequest.getRequestMethod())) {
                            return;
                        }
                        Log.d("Token用户2",httpRequest.getRequestApi()+"Token="+ JSON.toJSONString(EasyConfig.getInstance().getHeaders().keySet()));
                        // POST 请求体用随机密钥加密，密钥经加密后放在 encrypt-key 请求头中
                        String key = RandomUtils.generateString(32);
                        String encryptKey = CryptoUtils.encodeKey(CryptoUtils.encryptKey(key));
                        headers.put("Content-Type", "application/json");
                        headers.put("encrypt-key", encryptKey);
                        ((BodyRequest<?>)httpRequest).body(RequestBody.create(CryptoUtils.encrypt(JSON.toJSONString(params.getParams()), key).getBytes(StandardCharsets.UTF_8)));
                    }

                    @NonNull
                    @Override
                    public Response interceptResponse(HttpRequest<?> httpRequest, Response response) {
                        // Only 200 responses are rewritten; any other code is returned unchanged
                        // after printRequest.
                        if (response.code() == 200) {
                            ResponseBody body = response.body();
                            byte[] biteB = null;
                            try {
                                // bytes() drains the body, so each return below attaches a new
                                // body built from the text read here.
                                biteB = body.bytes();
                            } catch (IOException e) {
                                return IRequestInterceptor.super.interceptResponse(httpRequest, response);
                            }
                            String bBodyValue = new String(biteB);
                            // Methods other than POST and PUT are not encrypted, so their text is
                            // returned as read.
                            if (!HttpMethodUtils.isMethod("POST",httpRequest.getRequestMethod()) && !HttpMethodUtils.isMethod("PUT",httpRequest.getRequestMethod())) {
                                printRequest(response, bBodyValue, false);
                                ResponseBody responseBody = ResponseBody.create(bBodyValue,body.contentType());
                                return response.newBuilder().body(responseBody).build();
                            }
                            // POST/PUT 的响应按响应头中的 encrypt-key 解密
                            String str;
                            try {
                                str = response.header("encrypt-key");
                                // Decryption runs only when both the body and the encrypt-key
                                // header are non-empty, and otherwise the text passes unchanged.
                                // The header is Base64-decoded, then decodeKey turns it into the
                                // key.
                                if (!TextUtils.isEmpty(bBodyValue) && !TextUtils.isEmpty(str)) {
                                    bBodyValue = CryptoUtils.decrypt(bBodyValue, CryptoUtils.decodeKey(CryptoUtils.base64Decode(str)));
                                }
                                printRequest(response, bBodyValue, false);
                                ResponseBody responseBody = ResponseBody.create(bBodyValue,body.contentType());
                                return response.newBuilder().body(responseBody).build();
                            } catch (Exception e) {
                                // On a decryption error, the body is returned as read, without
                                // decryption.
                                printRequest(response, bBodyValue, true);
                                Log.e("EasyHttp", "接口解密错误exception=" + e.getMessage());
                                return response.newBuilder().body(ResponseBody.create(bBodyValue, body.contentType())).build();
                            }

                        } else {
                            printRequest(response, "", true);
                        }
                        return IRequestInterceptor.super.interceptResponse(httpRequest, response);
                    }
                })
                .addHeader("os", "1")
                .addHeader("version", NetworkUtils.getAppVersion(application))
                .addHeader("channel", "02")
                .addHeader("pkgName", application.getPackageName())
                // 启用配置
                .into();
        // A saved token is attached as stored, whereas RequestHandler's visitor login later sets
        // the header with a Bearer prefix.
        String token = UserInfo.getToken();
        if (token != null) {
            EasyConfig.getInstance().addHeader("Authorization", token);
        }
    }

    private void printRequest(Response response, String bBodyValue, boolean isError) {
    }

    public void logLongInfo(String msg,String detail,boolean isError){
        // Splits detail into chunks of at most 2500 characters, so 6000 characters log as 0-2500,
        // 2500-5000 and 5000-6000. isError picks error or info level.
        int maxLogSize = 2500; // 每段日志的最大长度
        int length = detail.length();
        for (int i = 0; i <= length / maxLogSize; i++) {
            int start = i * maxLogSize;
            int end = Math.min(start + maxLogSize, length);
            if (isError) {
                Log.e(msg, detail.substring(start, end));
            }else{
                Log.i(msg, detail.substring(start, end));
            }
        }
    }
    public void resetOutTime(long timeMillis) {
        // The rebuilt client carries only the new timeouts and the User-Agent interceptor, so a
        // resolver set by easyHttpDns is not part of it.
        okHttpClient = getOkNewBuilder(timeMillis).build();
        initEasyConfig(BaseApplication.getInstance(), okHttpClient);
    }


}
