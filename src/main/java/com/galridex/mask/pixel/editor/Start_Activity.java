/*
 * Inflates the start layout and makes the start button open the frame picker. It then loads the
 * shared typeface into Helper_Class and fills a vertical RecyclerView from resource arrays through
 * MoreAppViewAdapter.
 */
package com.galridex.mask.pixel.editor;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen the splash hands on to: a start button that opens the frame picker and the
 * more-apps list, whose entries open their links.
 */
public class Start_Activity extends AppCompatActivity {

    /**
     * Names, icons and links come from three resource arrays of the same order.
     */
    private List<MoreAppItemObject> getMoreAppList() {
        String[] names = getResources().getStringArray(R.array.more_app_names);
        String[] links = getResources().getStringArray(R.array.more_app_links);
        TypedArray photos = getResources().obtainTypedArray(R.array.more_app_photos);
        List<MoreAppItemObject> allItems = new ArrayList<MoreAppItemObject>();
        // The loop runs over names, so links and photos need at least as many entries; a shorter
        // links array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            // getResourceId returns the default 0 when an entry holds no resource.
            allItems.add(new MoreAppItemObject(names[i], photos.getResourceId(i, 0), links[i]));
        }
        // Recycled once all ids are read; the TypedArray must not be used after this.
        photos.recycle();
        return allItems;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen does not finish, so Back from the picker returns here.
                startActivity(new Intent(Start_Activity.this, Frame_GridView_Activity.class));
            }
        });
        // MoreAppViewAdapter sets this typeface on every entry it binds.
        Helper_Class.txtface = Typeface.createFromAsset(getAssets(), Helper_Class.FontStylsh);
        RecyclerView moreAppView = (RecyclerView) findViewById(R.id.more_app_list);
        // LinearLayoutManager lays the entries out vertically by default.
        moreAppView.setLayoutManager(new LinearLayoutManager(this));
        moreAppView.setAdapter(new MoreAppViewAdapter(this, getMoreAppList()));
    }
}
