// Replacement of the outside library EasyHttp (com.hjq.http, not served): only the members this project calls.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestType;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request: the api object's fields become the parameters, the configured interceptor and handler
 * run around an OkHttp call, and the listener hears the result on the main thread unless its
 * LifecycleOwner has been destroyed by then.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static Handler sMainHandler;

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private Object mTag;

    protected HttpRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public Object getTag() {
        return mTag;
    }

    public abstract String getRequestMethod();

    protected abstract Request createRequest(String url, HttpParams params, HttpHeaders headers, BodyType bodyType);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void request(OnHttpListener listener) {
        if (!isLifecycleActive()) {
            EasyLog.printLog(this, "lifecycle destroyed, request dropped");
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestHandler handler = config.getHandler();
        IRequestInterceptor interceptor = config.getInterceptor();
        Type type = resultType(listener);
        Request request;
        try {
            HttpParams params = new HttpParams();
            HttpHeaders headers = new HttpHeaders();
            for (Map.Entry<String, String> entry : config.getHeaders().entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
            putFields(mRequestApi, params);
            BodyType bodyType = mRequestApi instanceof IRequestType
                    ? ((IRequestType) mRequestApi).getBodyType() : config.getServer().getBodyType();
            if (interceptor != null) {
                interceptor.interceptArguments(this, params, headers);
            }
            request = createRequest(config.getServer().getHost() + mRequestApi.getApi(), params, headers, bodyType);
        } catch (Exception e) {
            fail(handler, listener, e);
            return;
        }
        EasyLog.printLog(this, request.method() + " " + request.url());
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handler, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Response intercepted = response;
                Object result = null;
                try {
                    if (interceptor != null) {
                        intercepted = interceptor.interceptResponse(HttpRequest.this, response);
                    }
                    // Unlike EasyHttp, this stub has no cache step: the handler's readCache and
                    // writeCache are never called, while the library consults them according to
                    // the request's cache mode.
                    result = handler.requestSuccess(HttpRequest.this, intercepted, type);
                    final Object success = result;
                    post(() -> listener.onHttpSuccess(success));
                } catch (Exception e) {
                    fail(handler, listener, e);
                } finally {
                    if (!(result instanceof Response || result instanceof ResponseBody || result instanceof InputStream)) {
                        intercepted.close();
                    }
                }
            }
        });
    }

    private void fail(IRequestHandler handler, OnHttpListener<?> listener, Exception e) {
        Exception error = handler != null ? handler.requestFail(this, e) : e;
        EasyLog.printLog(this, "fail: " + error);
        post(() -> listener.onHttpFail(error));
    }

    private void post(Runnable runnable) {
        synchronized (HttpRequest.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(() -> {
            if (isLifecycleActive()) {
                runnable.run();
            }
        });
    }

    private boolean isLifecycleActive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /** Instance fields of the api object (and its superclasses) by name; null values and bodies are left out. */
    private static void putFields(Object api, HttpParams params) throws IllegalAccessException {
        // Fields are named and taken exactly as declared. EasyHttp also reads its @HttpRename and
        // @HttpIgnore annotations on fields, and this stub never looks at them.
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(api);
                if (value != null && !(value instanceof RequestBody) && !params.getParams().containsKey(field.getName())) {
                    params.put(field.getName(), value);
                }
            }
        }
    }

    /** The T of the listener's OnHttpListener<T>, read from its (anonymous or named) class. */
    private static Type resultType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                Type arg = firstArgument(t);
                if (arg != null) {
                    return arg;
                }
            }
            Type arg = firstArgument(c.getGenericSuperclass());
            if (arg != null) {
                return arg;
            }
        }
        return Object.class;
    }

    private static Type firstArgument(Type type) {
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType p = (ParameterizedType) type;
        Type raw = p.getRawType();
        if (!(raw instanceof Class) || !OnHttpListener.class.isAssignableFrom((Class<?>) raw)) {
            return null;
        }
        Type arg = p.getActualTypeArguments()[0];
        return arg instanceof TypeVariable ? null : arg;
    }
}
