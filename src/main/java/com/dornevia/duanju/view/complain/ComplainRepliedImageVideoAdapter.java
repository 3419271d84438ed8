package com.dornevia.duanju.view.complain;

import bitmap.CenterCrop;
import bitmap.RoundedCorners;

import request.RequestOptions;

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

import load.MultiTransformation;

/**
 * Shows the files attached to a complaint reply as rounded thumbnails, with one request for videos
 * and one for images.
 */
public class ComplainRepliedImageVideoAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.BmsAppFilesBean, BaseViewHolder> {
    public Context context;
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
        RequestOptions requestOptions = new RequestOptions().m0(multiTransformation);
        // The suffix check is case-sensitive, so a path ending in .MP4 takes the image branch.
        // Video paths get an extra request option built with 0L, applied before the path. The file
        // path must not be null.
        if (bmsAppFilesBean.getFilePath().endsWith(".mp4")) {
            RequestOptions requestOptions2 = new RequestOptions().l(0L);
            Glide.t(context)
                    .w(requestOptions2.c())
                    .r(bmsAppFilesBean.getFilePath())
                    .a(requestOptions) // 应用变换
                    .Y(R.drawable.b0)

                    .i(R.drawable.b0)
                    .j(R.drawable.b0)
                    .C0(imageView);
        } else {
            // 加载图片
            Glide.t(context)
                    .r(bmsAppFilesBean.getFilePath())
                    .a(requestOptions) // 应用变换
                    .Y(R.drawable.b0)

                    .i(R.drawable.b0)
                    .j(R.drawable.b0)
                    .C0(imageView);
        }
    }
}
