/*
 * Holds one other-app row and handles taps on it. A tap opens the item's link with ACTION_VIEW. If
 * no installed activity can handle the link, a long toast is shown instead.
 */
package com.galridex.mask.pixel.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class MoreAppViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Static, so every new holder overwrites it and all holders start activities from whichever
     * context was stored last.
     */
    public static Context ctx;
    public TextView appName;
    public ImageView appPhoto;
    List<MoreAppItemObject> itemList;

    public MoreAppViewHolders(View itemView, List<MoreAppItemObject> itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        ctx = itemView.getContext();
        this.itemList = itemList;
        appName = (TextView) itemView.findViewById(R.id.more_app_text);
        appPhoto = (ImageView) itemView.findViewById(R.id.more_app_image);

    }

    @Override
    public void onClick(View view) {
        // getPosition gives this row's current position in the list shared with
        // MoreAppViewAdapter.
        Uri uri = Uri.parse(itemList.get(getPosition()).getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ctx, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

}
