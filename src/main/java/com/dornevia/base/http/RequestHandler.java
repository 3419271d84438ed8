/*
 * Serves as EasyHttp's request handler. It turns a raw OkHttp response into the type the caller
 * asked for and converts thrown exceptions into the library's typed exceptions with localized
 * messages. Results are cached as JSON in MMKV and read back from there. Results parsed as
 * HttpData are checked for business success, and a 401 starts an asynchronous visitor login that
 * refreshes the Authorization header and posts a LoginOnly event. The current request still fails
 * with a token or result exception.
 */
package com.dornevia.base.http;

import common.CryptoUtils;
import app.common.DeviceInfo;
import app.common.JsonUtils;
import app.common.MmkvStore;
import app.common.NetworkUtils;

import com.google.gson.JsonSyntaxException;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.FileMd5Exception;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.dornevia.base.R;
import com.dornevia.base.http.bean.LoginOnly;
import com.dornevia.base.http.bean.TouristLoginBean;
import com.dornevia.base.http.bean.UserInfo;
import com.dornevia.base.http.exception.ResultException;
import com.dornevia.base.http.exception.TokenException;
import com.dornevia.base.http.mode.ApiClient;
import com.dornevia.base.http.mode.HttpCacheManager;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.server.ReleaseServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 *  网络请求处理类
 */
public final class RequestHandler implements IRequestHandler, OnHttpListener, LifecycleOwner {

    private final Application mApplication;

    private LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @NonNull
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Type type) throws Exception {
        // The checks run in a fixed order. Response is returned before the success check, so
        // callers asking for it also receive error responses. Headers needs a 2xx status, and
        // ResponseBody, byte[], InputStream and Bitmap also need a non-null body.
        if (Response.class.equals(type)) {
            return response;
        }
        // 返回的结果不是一个正常的状态
        if (!response.isSuccessful()) {
            throw new ResponseException(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()), response);
        }
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        if (body == null) {
            throw new NullBodyException(mApplication.getString(R.string.http_response_null_body));
        }

        if (ResponseBody.class.equals(type)) {
            return body;
        }

        // byte[] is the only generic array type recognised; other arrays fall through to text and
        // Gson parsing.
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            if (byte.class.equals(componentType)) {
                return body.bytes();
            }
        }

        if (InputStream.class.equals(type)) {
            return body.byteStream();
        }
        if (Bitmap.class.equals(type)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }

        String text;
        try {
            // peek reads the text without consuming the body's own source, so the body itself is
            // left unread.
            text = body.source().peek().readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            throw new DataException(mApplication.getString(R.string.http_data_parse_error), e);
        }

        // 如果是字符串类型的话，直接返回给主人啊
        if (String.class.equals(type)) {
            return text;
        }
        Object o;
        try {
            // Gson maps the JSON onto the requested type, and a syntax error becomes a
            // DataException with the parse-error message.
            o = new Gson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // 解析失败
            throw new DataException(mApplication.getString(R.string.http_data_parse_error), e);
        }

        // 不是 HttpData 的结果直接返回
        if (!(o instanceof HttpData)) {
            return o;
        }
        HttpData data = (HttpData) o;

        // 将响应头设置到 HttpData 对象中
        data.setResponseHeaders(response.headers());




        // 本次请求是否成功
        if (data.isRequestSuccess()) {
            return o;
        }

        data.getCode();
        // 401：登录失效，以游客身份重新登录
        if(data.getCode() == 401){
            // The login runs asynchronously through ApiClient and does not retry this request, and
            // execution goes straight on to the exceptions below.
            Log.d("登录失效","请重新登陆");
            String deviceCode = DeviceInfo.getAndroidId();
            String phoneModel = Build.MODEL;
            String phoneNumber = Build.VERSION.RELEASE;
            String appVersion = NetworkUtils.getAppVersion(mApplication);
            String phoneOaid      = MmkvStore.getString("AndroidOAID","");
            String postUrl = new ReleaseServer().getHost();
            postUrl += "/auth/visitor_login";
            // The JSON body is built by hand from the Android id, the OAID stored in MMKV (empty
            // if unset), model, install time, OS version and app version.
            String postData = "{\"deviceCode\":\"" + deviceCode
                    + "\",\"deviceId\":\"" + phoneOaid
                    + "\",\"model\":\"" + phoneModel
                    + "\",\"installTime\":\"" + DeviceInfo.getFirstInstallTime()
                    + "\",\"os\":\"Android\",\"osVer\":\"" + phoneNumber
                    + "\",\"appVer\":\"" + appVersion
                    + "\"}";
            Log.e("mmapp", "postUrl=" + postUrl);
            Log.e("mmapp", "postData=" + postData);


            ApiClient.fetchDataFromApi(postUrl,postData, new ApiClient.ApiResponseCallback() {
                @Override
                public void onSuccess(String jsonResponse) {
                    System.out.println("成功获取数据: ");

                    try {
                        // Expects data holding token and loginUser.userId. A missing field throws
                        // JSONException, which is only logged, so nothing is stored or posted
                        // then.
                        JSONObject rootObject = new JSONObject(jsonResponse);
                        JSONObject dataObject = rootObject.getJSONObject("data");

                        // 获取所需的字段值
                        String token = dataObject.getString("token");

                        JSONObject loginUserObject = dataObject.getJSONObject("loginUser");
                        String userId = loginUserObject.getString("userId");


                        // The whole data object is mapped to TouristLoginBean and saved through
                        // UserInfo.login before the Bearer token is set as Authorization.
                        TouristLoginBean touristLoginBean = (TouristLoginBean) JsonUtils.parseObject(dataObject.toString(), TouristLoginBean.class);
                        UserInfo.login(touristLoginBean);
                        if (token != null) {
                            EasyConfig.getInstance().addHeader("Authorization", "Bearer "+token);
                        }
                        // Subscribers receive the new user id only after the token header is in
                        // place.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new LoginOnly(userId));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("JSON解析错误: " + e.getMessage());
                    }

                }

                @Override
                public void onError(String e) {

                }
            });




        }

        // token 失效
        if (data.isTokenInvalidation()) {
            // Every unsuccessful HttpData, a 401 included, ends in one of these two exceptions.
            throw new TokenException(mApplication.getString(R.string.http_token_error));
        } else {
            // 如果不是的话，那么就是业务执行失败
            throw new ResultException(data.getMessage(), data);
        }
    }

    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest, @NonNull Type type, long cacheTime) {
        // Returns null when the stored value is missing, empty or an empty JSON object; otherwise
        // Gson rebuilds the requested type from the stored JSON.
        String key = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = HttpCacheManager.getMmkv().getString(key, null);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        }
        EasyLog.printLog(httpRequest, "----- readCache cacheKey -----");
        EasyLog.printJson(httpRequest, key);
        EasyLog.printLog(httpRequest, "----- readCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        return new Gson().fromJson(cacheValue, type);
    }

    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Object result) {
        // The result is serialised with Gson under a key derived from the request. An empty string
        // or {} is not stored and reports false; otherwise the commit result is returned.
        String key = HttpCacheManager.generateCacheKey(httpRequest);
        String cacheValue = new Gson().toJson(result);
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }
        EasyLog.printLog(httpRequest, "----- writeCache cacheKey -----");
        EasyLog.printJson(httpRequest, key);
        EasyLog.printLog(httpRequest, "----- writeCache cacheValue -----");
        EasyLog.printJson(httpRequest, cacheValue);
        return HttpCacheManager.getMmkv().putString(key, cacheValue).commit();
    }

    /**
     * 请求失败的处理
     *
     * @param request               请求对象
     * @param e                     本次请求的异常
     * @return                      转换后的异常
     */
    @NonNull
    @Override
    public Exception requestFail(@NonNull HttpRequest<?> request, @NonNull Exception e) {
        // 判断这个异常是否是自定义异常，如果是则直接返回
        if (e instanceof HttpException) {
            boolean isTokenException = e instanceof TokenException;
            return e;
        } else if (e instanceof SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException are IOException subclasses, so they
            // are tested before the IOException branch, which would otherwise report them as
            // cancellations.
            return new TimeoutException(mApplication.getString(R.string.http_server_timeout), e);
        } else if (e instanceof UnknownHostException) {
            ConnectivityManager connectivityManager = ((ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo mNetwork = connectivityManager.getActiveNetworkInfo();// 获取活动网路信息

            // An unresolvable host with a connected network is blamed on the server; without one
            // it is reported as a network error.
            if (mNetwork != null && mNetwork.isConnected()) {
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            }
            return new NetworkException(mApplication.getString(R.string.http_network_error), e);
        } else if (e instanceof IOException) {
            // Any remaining IOException is reported as a cancelled request.
            return new CancelException(mApplication.getString(R.string.http_request_cancel), e);
        } else {
            // Other exceptions are wrapped in a plain HttpException that keeps the original
            // message.
            return new HttpException(e.getMessage(), e);
        }
    }

    /**
     * 文件下载失败的处理
     *
     * @param request           请求对象
     * @param e                 本次请求的异常
     * @return                  转换后的异常
     */
    @NonNull
    @Override
    public Exception downloadFail(@NonNull HttpRequest<?> request, @NonNull Exception e) {
        // The three download-specific exceptions keep their type but get the localized text as
        // message, so a 404 response gets the response-error format filled with 404 and the status
        // message. Anything else is classified by requestFail.
        if (e instanceof ResponseException) {
            ResponseException exception = (ResponseException) e;
            Response response = exception.getResponse();

            exception.setMessage(String.format(mApplication.getString(R.string.http_response_error),
                    response.code(), response.message()));
            return exception;
        } else if (e instanceof NullBodyException) {
            NullBodyException exception = (NullBodyException) e;
            exception.setMessage(mApplication.getString(R.string.http_response_null_body));
            return exception;
        } else if (e instanceof FileMd5Exception) {
            FileMd5Exception exception = (FileMd5Exception) e;
            exception.setMessage(mApplication.getString(R.string.http_response_md5_error));
            return exception;
        } else {
            return requestFail(request, e);
        }
    }

    @Override
    public void clearCache() {
        // Drops MMKV's in-memory copy first, then every stored entry in this cache store.
        HttpCacheManager.getMmkv().clearMemoryCache();
        HttpCacheManager.getMmkv().clearAll();
    }

    /**
     * Returns the text unchanged when the response has no encrypt-key header and decrypts it when
     * the header is present. If decryption throws, the text comes back with an error label in
     * front.
     */
    public String getRequestParams(Response response , String str) {
        String str1;
        try {
            str1 = response.header("encrypt-key");
            if (TextUtils.isEmpty(str1)) {
                return str;
            }
            return CryptoUtils.decrypt(str, CryptoUtils.decodeKey(CryptoUtils.base64Decode(str1)));
        } catch (Exception e) {
        }
        return "参数解密错误：" + str;
    }

    @Override
    public void onHttpFail(Exception e) {

    }

    @Override
    public void onHttpSuccess(@Nullable Object o) {

    }

}
