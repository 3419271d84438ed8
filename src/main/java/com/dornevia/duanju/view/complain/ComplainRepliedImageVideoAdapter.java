/*
 * Renders the files attached to a replied complaint as rounded thumbnails in a list. Each row
 * loads the file path with Glide through a CenterCrop plus 20-pixel rounded-corner transform, with
 * drawable b0 shown while loading, on error and when the path is null. Paths ending in .mp4 also
 * get frame(0L), so Glide shows a still from the start of the video instead of decoding the file
 * as an image.
 */
package com.dornevia.duanju.view.complain;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.InquireComplainApi;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;

public class ComplainRepliedImageVideoAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.BmsAppFilesBean, BaseViewHolder> {
    public Context context;
    /**
     * Keeps the same list reference that is given to the base adapter.
     */
    public List<InquireComplainApi.Bean.BmsAppFilesBean> beans;

    public ComplainRepliedImageVideoAdapter(Context context,@Nullable List<InquireComplainApi.Bean.BmsAppFilesBean> data) {
        super(R.layout.V0, data);
        this.context = context;
        this.beans = data;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InquireComplainApi.Bean.BmsAppFilesBean bmsAppFilesBean) {
        ImageView imageView = baseViewHolder.getView(R.id.l3);
        // 创建圆角变换
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), new RoundedCorners(20));
        // 加载图片并设置圆角
        RequestOptions requestOptions = new RequestOptions().transform(multiTransformation);
        // endsWith is case-sensitive, so only a lowercase .mp4 suffix takes the video-frame
        // branch; every other path is loaded as an image.
        if (bmsAppFilesBean.getFilePath().endsWith(".mp4")) {
            // frame(0L) asks for the frame at time zero, in microseconds; it goes in as default
            // options with centerCrop, while the rounded transform is still applied on the request
            // itself.
            RequestOptions requestOptions2 = new RequestOptions().frame(0L);
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions2.centerCrop())
                    .load(bmsAppFilesBean.getFilePath())
                    .apply(requestOptions) // 应用变换
                    .placeholder(R.drawable.b0)

                    .error(R.drawable.b0)
                    .fallback(R.drawable.b0)
                    .into(imageView);
        } else {
            // 加载图片
            Glide.with(context)
                    .load(bmsAppFilesBean.getFilePath())
                    .apply(requestOptions) // 应用变换
                    .placeholder(R.drawable.b0)

                    .error(R.drawable.b0)
                    .fallback(R.drawable.b0)
                    .into(imageView);
        }
    }
}
