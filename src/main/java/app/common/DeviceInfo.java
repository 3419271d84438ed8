/*
 * Static helpers that report device and install details. The Android ID is read once from system
 * settings and then cached in MmkvStore, so MmkvStore.init must run before getAndroidId. The
 * install time comes from the package manager, and the channel is delegated to NetworkUtils.
 */
package app.common;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.dornevia.base.BaseApplication;

public class DeviceInfo {
    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String androidId = MmkvStore.getString("AndroidId","");
        // An empty cache entry triggers a fresh read from system settings. If that read also
        // returns empty, the value is stored again and re-read on the next call.
        if(TextUtils.isEmpty(androidId)){
            androidId = Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            MmkvStore.putString("AndroidId",androidId);
        }
        return androidId;
    }
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Returns the first-install time in milliseconds from PackageInfo, or 0 when the app's own
     * package cannot be found.
     */
    public static long getFirstInstallTime(){
        // 获取PackageManager实例
        PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
        long installTime = 0;
        try {
            // 获取PackageInfo对象
            PackageInfo packageInfo = packageManager.getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            // 获取第一次安装时间
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return installTime;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getChannel() {
        return NetworkUtils.getChannel(BaseApplication.context);
    }
}
