package util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dornevia.base.http.CallbackObject;

import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads pictures and saves them to the gallery.
 */
public class ImageSaver {

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Saving to the gallery needs no permission from Android 10 on; before that it needs the
     * storage write permission, which is requested when missing (the callback then reports false
     * and the user taps again once it is granted).
     */
    public static void requestPermission(Context context, PermissionCallback callback) {
        boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!granted && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        callback.onResult(granted);
    }

    /**
     * Downloads the picture on a background thread. A picture for sharing is only handed back;
     * any other is also saved to the gallery. The callback runs on the background thread.
     */
    public static void downloadImage(Activity activity, String url, boolean forShare, boolean isPng,
                                     CallbackObject<Bitmap> callback) {
        final Context context = activity.getApplicationContext();
        new Thread(() -> {
            Bitmap bitmap = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    byte[] bytes = response.body().bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean success = bitmap != null && (forShare || saveBitmap(context, bitmap, isPng));
            callback.onResult(success, bitmap);
        }).start();
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveBitmap(context, bitmap, true);
    }

    private static boolean saveBitmap(Context context, Bitmap bitmap, boolean isPng) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg"));
        values.put(MediaStore.Images.Media.MIME_TYPE, isPng ? "image/png" : "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
