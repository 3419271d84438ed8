/*
 * Lists complaint reason types as text rows and highlights one of them: convert writes each item's
 * name and uses the selected background and text color when the row's adapter position equals
 * selectedPosition, otherwise the plain pair.
 */
package com.dornevia.duanju.view.complain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dornevia.duanju.R;
import com.dornevia.duanju.http.api.InquireComplainApi;

import java.util.List;

public class ComplainTxtItemAdapter extends BaseQuickAdapter<InquireComplainApi.Bean.ComplaintTxtItemTypes,BaseViewHolder>{
    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition=-1;


    public ComplainTxtItemAdapter(@Nullable List<InquireComplainApi.Bean.ComplaintTxtItemTypes> data) {
        super(R.layout.U0, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InquireComplainApi.Bean.ComplaintTxtItemTypes complaintTxtItemTypes) {
        baseViewHolder.setText(R.id.K9,complaintTxtItemTypes.name);
        if (baseViewHolder.getBindingAdapterPosition()==selectedPosition){
            baseViewHolder.setBackgroundResource(R.id.K9,com.dornevia.base.R.drawable.c);
            baseViewHolder.setTextColor(R.id.K9,getContext().getColor(R.color.c));
        }else {
            baseViewHolder.setBackgroundResource(R.id.K9, R.drawable.c0);
            baseViewHolder.setTextColor(R.id.K9,getContext().getColor(R.color.j));
        }
    }
    /**
     * Only stores the position; rows already on screen keep their old look until they are bound
     * again, so a caller must refresh the adapter to see the change.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition=position;
    }
}
