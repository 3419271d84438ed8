package com.dornevia.duanju.utils;

import A0.q_2;

import P0.h_2;

import Q0.i_2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import callback.ColorCallback;

import com.bumptech.glide.Glide;

public class PaletteHelper {

	/**
	 * Reports one color through the callback. When isVibrant is true, the dark muted swatch
	 * replaces the vibrant one.
	 */
	public static void loadPaletteColor(Context context, String imageUrl, boolean isVibrant, ColorCallback callback) {
		// One-element array so the anonymous listener can write the result.
		int[] callBackColor = {0};
		Glide.with(context)
				.h()
				.H0(imageUrl)
				.E0(new h_2<Bitmap>() {

					@Override
					public boolean g(q_2 e, Object model, i_2<Bitmap> target, boolean isFirstResource) {
						if (callback != null) {
							// A failed load reports 0, the same value as a missing swatch.
							callback.onColor(0);
						}
						return false;
					}

					@Override
					public boolean h(Bitmap resource, Object model, i_2<Bitmap> target, y0.a_2 dataSource,
							boolean isFirstResource) {
						Palette.Swatch swatch = Palette.from(resource).generate().getVibrantSwatch();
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
				.K0();
	}
}
