/*
 * Adds nothing to Gallery but the (Context, AttributeSet) constructor that layout inflation calls,
 * so code cannot build it from a Context alone.
 */
package com.galridex.mask.pixel.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Horizontally scrolling strip of adapter items, such as Effect_Adapter's Gallery.LayoutParams
 * thumbnails. A tapped item reaches the OnItemClickListener with its position.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
