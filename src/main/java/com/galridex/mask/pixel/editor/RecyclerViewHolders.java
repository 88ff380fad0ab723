/*
 * Holds one image row. A tap records the row position in shared state and then opens
 * Second_Activity.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Static and overwritten by each new holder.
     */
    public static Context ctx;

    public ImageView framePhoto;

    public RecyclerViewHolders(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ctx = itemView.getContext();
        framePhoto = (ImageView) itemView.findViewById(R.id.image);
    }

    @Override
    public void onClick(View view) {
        // Stored before the launch so that Second_Activity can read it from Helper_Class.
        Helper_Class.selectedPosition = getPosition();
        Intent second = new Intent(ctx, Second_Activity.class);
        // If Second_Activity is already in the task, the activities above it are cleared rather
        // than a second copy being stacked on top.
        second.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(second);

    }

}
