/*
 * Resolves the device's city and province from its public IP. Endpoints are tried in array order
 * on a background thread. The first response that parses is posted to a main-thread Handler, which
 * saves it to MmkvStore under the keys that getCachedIpAddress reads and then calls the listener.
 * If every endpoint fails, an empty message reaches the handler, which does nothing, so the
 * listener is never called on failure.
 */
package app.common;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dornevia.base.http.bean.IpAddressBean;
import com.dornevia.base.http.response.Callback;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class IpAddressLocator {
    public static String [] urls = new String[]{
            "https://r.inews.qq.com/api/ip2city",
            "https://qifu-api.baidubce.com/ip/local/geo/v1/district",
            "https://www.ip.cn/api/index?ip&type=0"
    };
    public static String [] getUrls(){
        return urls;
    }

    /**
     * Reads only MmkvStore. Before any successful fetch, both fields are empty strings.
     */
    public static IpAddressBean getCachedIpAddress(){
        IpAddressBean ipAddressBean = new IpAddressBean();
        ipAddressBean.city = MmkvStore.getString("KEY_SP_CITY","");
        ipAddressBean.province = MmkvStore.getString("KEY_SP_PROVINCE","");
        return ipAddressBean;
    }

    @SuppressLint("HandlerLeak")
    public static void fetchIpAddress(Callback<Boolean> listener){
        android.os.Handler handler  = new android.os.Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                // The fallback message sent when every endpoint fails has a null obj, so only real
                // results are saved and reported.
                if(msg.obj != null){
                    IpAddressBean ipAddressBean = (IpAddressBean)msg.obj;
                    MmkvStore.putString("KEY_SP_CITY",ipAddressBean.city);
                    MmkvStore.putString("KEY_SP_PROVINCE",ipAddressBean.province);
                    com.blankj.utilcode.util.LogUtils.d("获取到的ip城市:"+ipAddressBean.city);
                    if(listener != null) listener.onSuccess(true);
                }
            }
        };

        new Thread(){
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                // Any failure for one URL moves on to the next one: a non-2xx status, an IO error,
                // invalid JSON or a missing key (getString throws JSONException).
                for(String url: getUrls()){
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    try (Response response = client.newCall(request).execute()) {
                        if (response.isSuccessful()) {
                            String ipAddress = response.body().string();
                            IpAddressBean ipAddressBean = new IpAddressBean();
                            JSONObject jsonObject = new JSONObject(ipAddress);
                            Message msg =  new Message();
                            // The switch matches the exact URL strings, so editing the urls array
                            // requires matching case labels. An unmatched URL would still post a
                            // bean with its default fields.
                            switch (url){
                                case "https://r.inews.qq.com/api/ip2city":
                                    ipAddressBean.city = jsonObject.getString("city");
                                    ipAddressBean.province = jsonObject.getString("province");
                                    break;
                                case "https://www.ip.cn/api/index?ip&type=0":
                                    String address = jsonObject.getString("address");
                                    // The address is space-separated and needs at least three
                                    // tokens. Example: "X Y Z" gives province "Y" and city "Z".
                                    // With fewer tokens, the bean keeps its defaults but is still
                                    // posted.
                                    String [] data = address.split(" ");
                                    if(data.length > 2){
                                        ipAddressBean.province = data[1];
                                        ipAddressBean.city = data[2];
                                    }

                                    break;
                                case "https://qifu-api.baidubce.com/ip/local/geo/v1/district":
                                    JSONObject csonObject = jsonObject.getJSONObject("data");
                                    ipAddressBean.city = csonObject.getString("city");
                                    ipAddressBean.province = csonObject.getString("prov");
                                    break;
                            }
                            msg.obj = ipAddressBean;
                            handler.sendMessage(msg);
                            // Returning here ends the thread after the first success, which keeps
                            // the fallback empty message from being sent as well.
                            return;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                handler.sendMessage(new Message());
            }
        }.start();
    }
}
