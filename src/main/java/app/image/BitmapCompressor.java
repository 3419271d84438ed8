package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks share thumbnails: scales a bitmap down to maxSide px on its longer side and re-encodes
 * it as JPEG at the given quality.
 */
public class BitmapCompressor {

    public static Bitmap compress(Bitmap source, int quality, int maxSide) {
        if (source == null) {
            return null;
        }
        Bitmap scaled = source;
        int longer = Math.max(source.getWidth(), source.getHeight());
        if (longer > maxSide) {
            float scale = maxSide / (float) longer;
            scaled = Bitmap.createScaledBitmap(source,
                    Math.max(1, Math.round(source.getWidth() * scale)),
                    Math.max(1, Math.round(source.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
