/*
 * Bitmap and icon helpers. averageColor sums every pixel's red, green and blue and divides by the
 * pixel count. getIconResource maps a platform type, or the short style, to a mipmap id, with 0
 * meaning no icon, and setIcon shows or hides an ImageView based on that id. setVisibleIf maps a
 * flag of 1 to VISIBLE and any other value to GONE.
 */
package com.dornevia.duanju.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.dornevia.duanju.R;

public class ImageUtils {
	public static int averageColor(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled()) return 0;

		// 硬件位图无法读取像素，需先复制一份备用位图
		Bitmap safeBitmap;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
			// 转换为软件位图，只读用途
			safeBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		}
		else {
			safeBitmap = bitmap;
		}

		int width = safeBitmap.getWidth();
		int height = safeBitmap.getHeight();

		// Every pixel is read into one int array, so memory grows with the image; e.g. a 1080x1920
		// bitmap needs about 2 million ints, roughly 8 MB.
		int pixelCount = width * height;
		int[] pixels = new int[pixelCount];
		safeBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

		// Long sums are used because 255 per channel times more than about 8.4 million pixels
		// would exceed the int range.
		long red = 0, green = 0, blue = 0;
		for (int color : pixels) {
			red += Color.red(color);
			green += Color.green(color);
			blue += Color.blue(color);
		}

		// Integer division truncates, and alpha is ignored, so transparent pixels count at their
		// stored RGB values.
		red /= pixelCount;
		green /= pixelCount;
		blue /= pixelCount;

		return Color.rgb((int) red, (int) green, (int) blue);
	}

	/**
	 * @param type  平台类型
	 * @param style 样式类型，"short" 为短剧
	 * @return 获取平台对应的图标
	 */
	public static int getIconResource(Integer type, String style) {
		//短剧
		if ("short".equals(style)) {
			return R.mipmap.O;
		}
		// Checked after the style test, so a null type still yields the short icon; otherwise null
		// means no icon.
		if (type == null) return 0;
		switch (type) {
			case 1: {
				return R.mipmap.N;
			}
			case 2: {
				return R.mipmap.M;
			}
			case 13: {
				return R.mipmap.c0;
			}
			case 15: {
				return R.mipmap.L;
			}
			default: {
				return 0;
			}
		}
	}

	public static void setVisibleIf(View view, int isShow) {
		if (view == null) return;
		view.setVisibility(isShow == 1 ? View.VISIBLE : View.GONE);
	}

	public static void setIcon(ImageView imageView, Integer type, String style) {
		int res = getIconResource(type, style);
		// 0 is the no-icon marker from getIconResource, so the view is hidden instead of getting a
		// resource.
		if (res != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(res);
		}
		else {
			imageView.setVisibility(View.GONE);
		}
	}
}
