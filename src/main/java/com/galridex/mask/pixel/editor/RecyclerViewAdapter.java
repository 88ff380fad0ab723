/*
 * Shows one image per ItemObject, taking the drawable resource id from getPhoto. Tap handling
 * lives in RecyclerViewHolders.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders>{

    /**
     * The constructor keeps the caller's list reference without copying it.
     */
    private List<ItemObject> itemList;
    private Context context;

    public RecyclerViewAdapter(Context context, List<ItemObject> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders recyclerViewHolders, int i) {
        recyclerViewHolders.framePhoto.setImageResource(itemList.get(i).getPhoto());
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null root means the row's layout params are not resolved against the parent.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_list, null);
        return new RecyclerViewHolders(layoutView);
    }
}
