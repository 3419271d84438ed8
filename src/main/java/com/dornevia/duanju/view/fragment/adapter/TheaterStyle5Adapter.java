/*
 * Binds a card onto layout H1 with the title, up to three theme tags, cover, corner icon and
 * AI-drama marker; this adapter registers no child-click ids. It then loads the same cover a
 * second time as a full-size bitmap into a target tied to topCenterView. When the bitmap arrives,
 * a Palette is generated asynchronously. The callback then takes the bitmap's average color, sets
 * its saturation and brightness to fixed values, and paints topCenterView solid and topLeftView
 * with a gradient that fades to transparent.
 */
package com.dornevia.duanju.view.fragment.adapter;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.utils.ImageUtils;
import com.dornevia.duanju.utils.LayoutPool;
import com.dornevia.duanju.view.custom.CornerImageView;

import java.util.List;

public class TheaterStyle5Adapter extends BaseQuickAdapter<TheaterBean.VideoList, BaseViewHolder> {
    public LayoutPool inflater;

    public TheaterStyle5Adapter(LayoutPool inflater,@Nullable List<TheaterBean.VideoList> list2) {
        super(R.layout.H1, list2);
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same layout id as the super call so pooled views match this card.
        return new BaseViewHolder(inflater.obtainView(R.layout.H1, parent));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TheaterBean.VideoList item) {
        CornerImageView imageView = helper.getView(R.id.N3);

        ImageView viewCornerIcon = helper.getView(R.id.T3);

        TextView textView = helper.getView(R.id.fb);
        TextView textView1 = helper.getView(R.id.Xa);

        View topLeftView=helper.getView(R.id.Sb);
        View topCenterView=helper.getView(R.id.Qb);
        textView.setText(item.name);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.themeNames)) {
            String[] themes = item.themeNames.split(",");
            int minCount = Math.min(themes.length, 3);

            for (int i = 0; i < minCount; i++) {

                // Every tag gets a trailing space, and the trim below removes the last one; e.g.
                // "A,B" builds "A B " and shows "A B".
                builder.append(themes[i]);
                builder.append(" ");
            }
        }

        // With no themes the builder is empty, which clears text left over from a recycled row.
        textView1.setText(builder.toString().trim());


        Glide.with(getContext()).load(item.cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).into(imageView);
        ImageUtils.setIcon(viewCornerIcon,item.cornerLabel,item.animeType);
        ImageUtils.setVisibleIf(helper.getView(R.id.G3),item.isAiDrama);

        // Target.SIZE_ORIGINAL asks Glide for the source-sized bitmap rather than one scaled to
        // the view, so the color is taken from the full image.
        Glide.with(getContext()).asBitmap().load(item.cover).placeholder(R.mipmap.i).error(R.mipmap.i).fallback(R.mipmap.i).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget(topCenterView){

            // The color comes only from ImageUtils.averageColor; any exception there leaves it at
            // 0.
            public static void applyBackgroundColor(Bitmap bitmap, View topCenterView, View topLeftView, Palette palette) {
                int color = 0;
                try{
                    color = ImageUtils.averageColor(bitmap);
                }catch (Exception ignore){

                }

                // When the color is 0, the HSV step is skipped. topCenterView then gets a fully
                // transparent color, and the gradient runs from transparent to transparent.
                if (color != 0) {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    // The hue is kept while saturation and value are forced, so a bright red cover
                    // yields a dark muted red.
                    hsv[1] = 0.6f; // 控制饱和度
                    hsv[2] = 0.3f; // 控制明度
                    color = Color.HSVToColor(hsv);
                }

                // With BOTTOM_TOP the first color sits at the bottom, so topLeftView is solid at
                // its bottom edge and clears toward the top.
                int[] colors = new int[]{color, 0}; // 最后一个颜色是透明的颜色

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);

                topCenterView.setBackgroundColor(color);
                topLeftView.setBackground(gradientDrawable);
            }

            // Tied to the view, as in ImageLoader, so a rebind cancels the older cover's request.
            @Override
            protected void onResourceCleared(Drawable placeholder) {

            }

            // On failure, both header views keep the backgrounds they already had.
            @Override
            public void onLoadFailed(Drawable errorDrawable) {

            }

            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                // The cast is needed because the target is raw-typed; asBitmap guarantees a Bitmap
                // arrives here.
                Bitmap albumImg = (Bitmap) resource;
                generatePalette(albumImg,transition);
            }
            public void generatePalette(Bitmap bitmap, Transition transition) {

                // generate with a listener computes the palette off the main thread and calls back
                // later, so the backgrounds change after convert has returned.
                Palette.from(bitmap).generate(palette -> applyBackgroundColor(bitmap, topCenterView, topLeftView, palette));

            }
        });


    }
}
