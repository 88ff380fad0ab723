/*
 * Drives a RecyclerView of other-app entries. Each holder it creates gets the same list, so a
 * click can look up that row's link by position. Binding sets the name, the shared typeface and
 * the icon resource. isOnline reports connectivity for callers.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Binds each MoreAppItemObject's name, in Helper_Class.txtface, and its icon.
 */
public class MoreAppViewAdapter extends RecyclerView.Adapter<MoreAppViewHolders> {

    private List<MoreAppItemObject> itemList;
    private Context context;

    public MoreAppViewAdapter(Context context, List<MoreAppItemObject> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * False when there is no active network. Otherwise true only if that network is connected or
     * in the middle of connecting.
     */
    public boolean isOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null)
                && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    public void onBindViewHolder(MoreAppViewHolders moreAppViewHolders, int i) {
        moreAppViewHolders.appName.setText(itemList.get(i).getName());
        moreAppViewHolders.appName.setTypeface(Helper_Class.txtface);
        moreAppViewHolders.appPhoto.setImageResource(itemList.get(i).getPhoto());
    }

    @Override
    public MoreAppViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root means the item root's layout params are not resolved against
        // the RecyclerView.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.more_app_list_item, null);
        // The holder gets the adapter's own list reference, so its click handler sees the same
        // items the adapter binds.
        return new MoreAppViewHolders(layoutView, itemList);
    }

}
