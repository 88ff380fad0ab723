/*
 * Turns each drawable id in stickers into a one-key row map that SimpleAdapter binds to the row's
 * image view. The activity then finishes with the tapped id as its result.
 */
package com.galridex.mask.pixel.editor;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sticker list opened by Second_Activity for request code 200. A tap returns the sticker's
 * drawable id in the int extra "res"; Back returns nothing.
 */
public class StickerSelectorListActivity extends ListActivity {

    /**
     * Rows follow this order, so a list position indexes the array directly.
     */
    int[] stickers = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Map<String, Integer>> rows = new ArrayList<Map<String, Integer>>();
        for (int sticker : stickers) {
            Map<String, Integer> row = new HashMap<String, Integer>();
            row.put("image", sticker);
            rows.add(row);
        }
        // The from and to arrays pair the key "image" with the view R.id.image.
        setListAdapter(new SimpleAdapter(this, rows, R.layout.image_list, new String[]{"image"}, new int[]{R.id.image}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The result goes back to the caller once the activity finishes, so the list must close
        // here.
        setResult(RESULT_OK, new Intent().putExtra("res", stickers[position]));
        finish();
    }
}
