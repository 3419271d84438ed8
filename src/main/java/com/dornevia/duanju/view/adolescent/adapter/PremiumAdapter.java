/*
 * Binds each record to item_premium through data binding: the cover goes through ImageLoader into
 * the image view and the name into the title. The list passed in becomes BaseQuickAdapter's data.
 */
package com.dornevia.duanju.view.adolescent.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ItemPremiumBinding;
import com.dornevia.duanju.http.api.PremiumApi;
import com.dornevia.duanju.utils.ImageLoader;

import java.util.List;

/**
 * The teenager-mode grid of dramas: cover and name.
 */
public class PremiumAdapter extends BaseQuickAdapter<PremiumApi.DataDTO.RecordsDTO, BaseDataBindingHolder<ItemPremiumBinding>> {

    public PremiumAdapter(List<PremiumApi.DataDTO.RecordsDTO> data) {
        super(R.layout.item_premium, data);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemPremiumBinding> holder, PremiumApi.DataDTO.RecordsDTO item) {
        ItemPremiumBinding binding = holder.getDataBinding();
        // A holder without a binding is left unbound instead of failing.
        if (binding == null) {
            return;
        }
        ImageLoader.loadImage(getContext(), item.getCover(), binding.image);
        // A null name clears the title.
        binding.title.setText(item.getName());
    }
}
