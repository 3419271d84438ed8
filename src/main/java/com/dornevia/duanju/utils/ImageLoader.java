package com.dornevia.duanju.utils;

import Q0.g_2;

import R0.b_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 按图片宽高比设置缩放方式的图片加载工具类
 */
public class ImageLoader {

	public static void loadImage(Context context, String url, ImageView imageView) {
		// Cleared first so a reused view doesn't show the previous image while the new one loads.
		imageView.setImageBitmap(null); // 清除旧图

		Glide.with(context)
				.h()
				.H0(url)
				.z0(new g_2<Bitmap>() {
					@Override
					public void b(Bitmap bitmap, b_2<? super Bitmap> transition) {
						applyBitmap(bitmap, imageView);
					}

					private void applyBitmap(Bitmap bitmap, ImageView imageView) {
						// Landscape images are shown whole. Portrait and square images are cropped
						// to fill the view.
						ImageView.ScaleType scaleType = (bitmap.getWidth() > bitmap.getHeight())
								                      ? ImageView.ScaleType.FIT_CENTER
								                      : ImageView.ScaleType.CENTER_CROP;
						imageView.setScaleType(scaleType);
						imageView.setImageBitmap(bitmap);
					}
				});
	}
}
