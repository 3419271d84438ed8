/*
 * Loads an image as a bitmap through Glide and passes one Palette swatch color to a ColorCallback.
 * The callback gets 0 when loading fails or when the chosen swatch is absent. The request starts
 * with submit() and its future is not kept, so the result arrives only through the listener.
 */
package com.dornevia.duanju.utils;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import callback.ColorCallback;

import com.bumptech.glide.Glide;

public class PaletteHelper {

	public static void loadPaletteColor(Context context, String imageUrl, boolean isVibrant, ColorCallback callback) {
		int[] callBackColor = {0};
		Glide.with(context)
				.asBitmap()
				.load(imageUrl)
				.listener(new RequestListener<Bitmap>() {

					@Override
					public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
						if (callback != null) {
							callback.onColor(0);
						}
						return false;
					}

					@Override
					public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource,
							boolean isFirstResource) {
						Palette.Swatch swatch = Palette.from(resource).generate().getVibrantSwatch();
						// When isVibrant is true, the dark-muted swatch replaces the vibrant one;
						// otherwise the vibrant swatch is used.
						if (isVibrant) {
							swatch = Palette.from(resource).generate().getDarkMutedSwatch();
						}

						callBackColor[0] = (swatch == null) ? 0 : swatch.getRgb();
						if (callback != null) {
							callback.onColor(callBackColor[0]);
						}
						return false;
					}
				})
				.submit();
	}
}
