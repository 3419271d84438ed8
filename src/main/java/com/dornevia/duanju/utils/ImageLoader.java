/*
 * Loads a URL into an ImageView with Glide and picks the scale type from the bitmap's shape.
 * Images wider than tall fit inside the view, while square or tall ones fill it with cropping. The
 * view is blanked before the request, and a failed or cleared load does nothing, so the view stays
 * blank after a failure.
 */
package com.dornevia.duanju.utils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.transition.Transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 按图片宽高比设置缩放方式的图片加载工具类
 */
public class ImageLoader {

	public static void loadImage(Context context, String url, ImageView imageView) {
		imageView.setImageBitmap(null); // 清除旧图

		// SIZE_ORIGINAL requests the full-resolution bitmap rather than one sized to the view, so
		// the width and height compared below are the source's.
		Glide.with(context)
				.asBitmap()
				.load(url)
				.override(Target.SIZE_ORIGINAL)
				.into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
					@Override
					public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
						applyBitmap(bitmap, imageView);
					}

					@Override
					protected void onResourceCleared(android.graphics.drawable.Drawable placeholder) {
					}

					@Override
					public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
					}

					private void applyBitmap(Bitmap bitmap, ImageView imageView) {
						// Equal width and height do not count as wider, so a square image gets
						// CENTER_CROP.
						ImageView.ScaleType scaleType = (bitmap.getWidth() > bitmap.getHeight())
								                      ? ImageView.ScaleType.FIT_CENTER
								                      : ImageView.ScaleType.CENTER_CROP;
						imageView.setScaleType(scaleType);
						imageView.setImageBitmap(bitmap);
					}
				});
	}
}
