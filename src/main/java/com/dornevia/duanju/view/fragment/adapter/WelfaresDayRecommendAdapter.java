/*
 * Binds recommended video cards: text fields go through data binding, the cover through Glide, and
 * the corner label icon through ImageUtils.
 */
package com.dornevia.duanju.view.fragment.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemWelfaresDayRecommendChildBinding;
import com.dornevia.duanju.http.api.TaskListApi;
import com.dornevia.duanju.utils.ImageUtils;

import java.util.List;

public class WelfaresDayRecommendAdapter extends BaseQuickAdapter<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean, BaseViewHolder> {

    public WelfaresDayRecommendAdapter(@Nullable List<TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean> data) {
        super(R.layout.Q1, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, TaskListApi.Bean.TaskListBean.ItemListBean.RecommendVideoBean videoBean) {
        BaseDataBindingHolder<ItemWelfaresDayRecommendChildBinding> bindingHolder = new BaseDataBindingHolder<>(baseViewHolder.itemView);
        ItemWelfaresDayRecommendChildBinding dataBinding = bindingHolder.getDataBinding();
        if(dataBinding!=null){
            // Flushed at once so the recycled card shows this video's text before Glide's load
            // finishes.
            dataBinding.setVideoData(videoBean);
            dataBinding.executePendingBindings();

            // dontAnimate stops Glide's transition on recycled cards. Placeholder, error and
            // fallback all use one image, so loading, failed and null-URL covers look the same.
            Glide.with(getContext()).load(videoBean.getVideoCover())
                    .dontAnimate()
                    .placeholder(R.mipmap.i) // 占位符图片
                    .error(R.mipmap.i)         // 错误时显示的图片
                    .fallback(R.mipmap.i) // 空 URL 时显示的图片
                    .into(dataBinding.coverImage);

            // Corner label and anime type are handed together to ImageUtils, which decides the
            // label icon.
            ImageUtils.setIcon(dataBinding.labelIcon,videoBean.getCornerLabel(),videoBean.getAnimeType());

        }
    }
}
