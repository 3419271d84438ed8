// Replacement for Luban (top.zibin.luban, image compression; not served on Maven Central): images
// larger than the ignoreBy size are scaled down and saved again as JPEG in the app's cache folder,
// off the main thread; the listener hears about each source on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private OnNewCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public <T> Builder load(List<T> list) {
            sources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (Object source : sources) {
                String key = source instanceof File ? ((File) source).getAbsolutePath() : String.valueOf(source);
                if (listener != null) main.post(listener::onStart);
                EXECUTOR.execute(() -> {
                    try {
                        File out = compress(source, key);
                        if (listener != null) main.post(() -> listener.onSuccess(key, out));
                    } catch (Exception e) {
                        if (listener != null) main.post(() -> listener.onError(key, e));
                    }
                });
            }
        }

        private File compress(Object source, String key) throws IOException {
            File original = source instanceof File ? (File) source
                    : (source instanceof String && !key.contains("://")) ? new File(key) : null;
            byte[] data;
            try (InputStream in = original != null ? new FileInputStream(original)
                    : context.getContentResolver().openInputStream(source instanceof Uri ? (Uri) source : Uri.parse(key))) {
                if (in == null) throw new IOException("cannot open " + key);
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                for (int n; (n = in.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                data = buffer.toByteArray();
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            boolean image = bounds.outWidth > 0 && bounds.outHeight > 0;
            if (original != null && (!image || data.length <= ignoreSizeKb * 1024L)) return original;
            File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + (image ? ".jpg" : ""));
            try (OutputStream os = new FileOutputStream(out)) {
                if (!image || data.length <= ignoreSizeKb * 1024L) {
                    os.write(data);
                    return out;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                int side = Math.max(bounds.outWidth, bounds.outHeight);
                options.inSampleSize = 1;
                while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
                // Unlike Luban, which turns a JPEG upright from its EXIF orientation before
                // saving, this stub decodes and saves the pixels as they are stored.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (bitmap == null) throw new IOException("cannot decode " + key);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
                bitmap.recycle();
            }
            return out;
        }
    }
}
