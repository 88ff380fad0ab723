/*
 * Shows the selectable frames as a two-column grid of drawable thumbnails, with a banner ad when a
 * network is active and the same styled toolbar as the edit screen. onCreate builds the item list
 * from getAllItemList and passes it to RecyclerViewAdapter. Both the back key and the toolbar's
 * home button lead to Start_Activity.
 */
package com.galridex.mask.pixel.editor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Frame_GridView_Activity extends AppCompatActivity {

    private GridLayoutManager lLayout;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * The order here is the grid order, filled row by row across two columns, so the first two
     * frames form the top row. Adding a frame means adding its drawable id here (22 entries).
     */
    private List<ItemObject> getAllItemList() {
        List<ItemObject> allItems = new ArrayList<ItemObject>();
        allItems.add(new ItemObject(R.drawable.full_frame));
        allItems.add(new ItemObject(R.drawable.glow_cam));
        allItems.add(new ItemObject(R.drawable.glow11));
        allItems.add(new ItemObject(R.drawable.glow2));
        allItems.add(new ItemObject(R.drawable.glow3));
        allItems.add(new ItemObject(R.drawable.glow4));
        allItems.add(new ItemObject(R.drawable.glow5));
        allItems.add(new ItemObject(R.drawable.glow6));
        allItems.add(new ItemObject(R.drawable.glow7));
        allItems.add(new ItemObject(R.drawable.lay1));
        allItems.add(new ItemObject(R.drawable.lay11));
        allItems.add(new ItemObject(R.drawable.lay13));
        allItems.add(new ItemObject(R.drawable.lay18));
        allItems.add(new ItemObject(R.drawable.lay20));
        allItems.add(new ItemObject(R.drawable.lay21));
        allItems.add(new ItemObject(R.drawable.lay22));
        allItems.add(new ItemObject(R.drawable.lay23));
        allItems.add(new ItemObject(R.drawable.lay24));
        allItems.add(new ItemObject(R.drawable.lay25));
        allItems.add(new ItemObject(R.drawable.lay26));
        allItems.add(new ItemObject(R.drawable.lay27));
        allItems.add(new ItemObject(R.drawable.lay28));
        return allItems;
    }

    private void setupBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * super.onBackPressed runs first and by default finishes this activity. Start_Activity is then
     * started with CLEAR_TOP, which removes any activities above an existing instance of it in the
     * task. Every exception is only printed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            Intent incall = new Intent(getApplicationContext(), Start_Activity.class);
            incall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(incall);
            finish();
        }

        catch (NoSuchMethodError e) {
            e.printStackTrace();
        }

        catch (NullPointerException e) {
            e.printStackTrace();
        }

        catch (IllegalStateException e) {
            e.printStackTrace();
        }

        catch (NumberFormatException e) {
            e.printStackTrace();
        }

        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity);
        //------------AdMob Banner Ad Start---------------
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner is requested only when isOnline reports a network, and a failure there is
        // printed rather than stopping onCreate.
        if (isOnline()) {
            try {
                setupBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //------------AdMob Banner Ad End-----------------
        //-------toolbar start------------
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView toolbarTextView = (TextView) toolbar.findViewById(R.id.tvabout);
        Typeface type = Typeface.createFromAsset(getAssets(), Helper_Class.FontStylsh);
        toolbarTextView.setTypeface(type);
        setSupportActionBar(toolbar);
        // This title replaces the one set on the toolbar above.
        getSupportActionBar().setTitle("View Creation");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            actionBar.setElevation(25.0f);
        }
        //-------toolbar end -------
        List<ItemObject> allItems = getAllItemList();
        // The span count of 2 fixes the grid at two columns.
        lLayout = new GridLayoutManager(Frame_GridView_Activity.this, 2);
        RecyclerView rView = (RecyclerView) findViewById(R.id.my_recycler_view);
        // The list is built once and never changes size afterwards, so the RecyclerView can skip
        // re-measuring itself for item changes.
        rView.setHasFixedSize(true);
        rView.setLayoutManager(lLayout);
        RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(Frame_GridView_Activity.this, allItems);
        rView.setAdapter(rcAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home starts Start_Activity with CLEAR_TOP, finishes this screen and returns true. Share,
     * rate and more build intents from Helper_Class strings. Every non-home item then also goes to
     * the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == android.R.id.home) {
            try {
                Intent incall = new Intent(Frame_GridView_Activity.this, Start_Activity.class);
                incall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(incall);
                finish();
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (item.getItemId() == R.id.share) {
                String sAux = Helper_Class.share_string+ Helper_Class.package_name;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(sendIntent);
            } else if (item.getItemId() == R.id.rateus) {
                Uri uri = Uri.parse(Helper_Class.account_string);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            } else if (item.getItemId() == R.id.more) {
                Uri uri = Uri.parse(Helper_Class.package_name);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Shown when no app can open the parsed URI, instead of letting
                    // ActivityNotFoundException escape.
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
