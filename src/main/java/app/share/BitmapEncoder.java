/*
 * Serializes a Bitmap to PNG bytes through an in-memory stream and, if asked, recycles the bitmap
 * once compression is done.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {

    // 将Bitmap转换为PNG字节数组
    public static byte[] encodePng(Bitmap bitmap, boolean isRecyclable) {
        //1.构造输出流
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //2.向输出流压缩图像
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // 按需回收bitmap
        if (isRecyclable) {
            // Recycling comes after compress has written into the stream, so the returned bytes
            // stay valid; the caller must not use the bitmap again.
            bitmap.recycle();
        }
        //3.output转字节数组
        byte[] temp = output.toByteArray();
        try {
            //4.关闭output流
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return temp;
    }

}
