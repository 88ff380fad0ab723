/*
 * Lets the user place text stickers over the bitmap held in Helper_Class.bmpedit, then save, share
 * or set the composed view as wallpaper. onCreate shows that bitmap, requests a banner ad when a
 * network is active, styles the toolbar and starts loading an interstitial. The bottom buttons all
 * route through finalclick. The text dialog renders the typed string, in the picked asset font and
 * the current textColor, into a bitmap that goes to the sticker view. Save, share and wallpaper
 * all read the drawing cache of canvasLayout, so they capture whatever that layout currently
 * draws.
 */
package com.galridex.mask.pixel.editor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Edit_Activity extends AppCompatActivity {
    RelativeLayout canvasLayout;
    EditText textInput;
    PhotoSortrView123 stickerView;
    ImageView previewImage;
    Button colorButton;
    /**
     * Shared by the text dialog, colorpicker and AddText. It starts as blue, colorpicker's OK
     * replaces it, and AddText paints with whatever value it holds when a font row is clicked.
     */
    int textColor = Color.BLUE;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    /**
     * The font list in the text dialog is built from this array, and the clicked row position
     * indexes straight back into it. Reordering or resizing it changes which font each row applies
     * (16 entries).
     */
    String[] fontFiles = { "creative1.otf", "creative2.ttf",
            "creative3.ttf", "creative4.TTF", "creative5.ttf",
            "creative6.ttf", "creative7.ttf", "creative8.ttf",
            "creative9.ttf", "creative10.TTF", "creative11.ttf",
            "creative12.ttf", "creative13.ttf", "creative14.TTF",
            "creative15.ttf", "creative16.otf" };

    /**
     * Draws the text on one line at 100 px into a bitmap sized to fit it, then hands it to the
     * sticker view. Width is the measured advance, rounded. Height is the rounded ascent plus the
     * descent plus a 50 px margin. For example, with an ascent of -92.8 and a descent of 24.4,
     * baseline is 93 and height is (int)(93 + 24.4 + 50) = 167. createBitmap throws on a zero
     * width, which is why the dialog refuses an empty string.
     */
    final void AddText(String text, int index) {

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), fontFiles[index]);
        Paint paint = new Paint();
        paint.setTextSize(100.0f);
        paint.setTypeface(myTypeface);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setColor(textColor);

        // Adding 0.5 and truncating rounds the positive value to a whole pixel. The result stays a
        // float because drawText takes a float y.
        float baseline = (int) (-paint.ascent() + 0.5f); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 50.0f);


        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);

        BitmapDrawable d = new BitmapDrawable(getResources(), image);
        stickerView.loadText(this,d);
    }

    /**
     * Starts a request only when no ad is loading or already loaded, so repeated calls never
     * overlap requests. mInterstitialAd must already exist, as onCreate ensures before calling
     * this.
     */
    private void LoadInterstitial() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(interstitialRequest);
        }
    }

    final void PassIntent() {
    }

    /**
     * Builds and shows a translucent full-screen dialog with a text field, a colour button and the
     * font list. Any exception while building it is caught here, and then the dialog simply does
     * not appear.
     */
    private void addtext() {
        try {
            final Dialog dialog = new Dialog(Edit_Activity.this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.drawapopup);
            //-----------------ListView code Start--------------------------------------------------------------
            textInput = (EditText) dialog.findViewById(R.id.textin);
            Button cancel = (Button) dialog.findViewById(R.id.rename_cancel);
            //-----choose color------
            colorButton = (Button) dialog.findViewById(R.id.cp);
            // The field previews the colour AddText will use. colorpicker later recolours it
            // through the textInput field assigned above.
            textInput.setTextColor(textColor);
            colorButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    colorpicker();

                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });


            List_Adapter listAdapter = new List_Adapter(this, fontFiles);
            ListView listView = (ListView) dialog.findViewById(R.id.lvintro);
            listView.setAdapter(listAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                    // An empty field only shows a toast. The dialog still closes below, and the
                    // sticker view is still made visible.
                    if (textInput.getText().toString().equals("")) {
                        Toast.makeText(Edit_Activity.this, "Add Text",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        AddText(textInput.getText().toString(), position);
                    }
                    // Runs whether or not a sticker was added.
                    if (stickerView.getVisibility() == View.GONE) {
                        stickerView.setVisibility(View.VISIBLE);
                    }

                    dialog.cancel();
                }
            });
            //-----------------ListView code End---------------------------------------------------------------
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Writes canvasLayout's drawing cache as a PNG into a folder named by Helper_Class.app_name
     * under external storage. The millisecond timestamp gives each save its own file name, so the
     * delete branch below rarely finds anything. On any exception the trace is printed and the
     * method returns before the toast, the media scan and the ad.
     */
    private void saveImg() {
        // Enabling the cache makes getDrawingCache build a bitmap of the view's current content.
        // It is disabled again only after a successful write.
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap b = canvasLayout.getDrawingCache();
        FileOutputStream fout = null;
        String storagepath = Environment.getExternalStorageDirectory()
                .toString();
        File dir = new File(storagepath, "/" + Helper_Class.app_name + "/");
        dir.mkdirs();
        File file = new File(dir, Helper_Class.save_name + System.currentTimeMillis() + ".png");
        Context context = getApplicationContext();

        if (file.exists()) {
            file.delete();
        }

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            fout = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.PNG, 10, fout);
            fout.close();
            canvasLayout.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Toast.makeText(context, "Download Successfully", Toast.LENGTH_SHORT)
                .show();

        // Asks the media scanner to index the new file so gallery apps can list it.
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

        // Shows the interstitial if one has loaded, otherwise calls PassIntent directly.
        showInterstitial();
    }

    private void setupBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Captures and writes the view as saveImg does, but to one fixed file name, so each share
     * overwrites the previous file; hence the delete first. The file is then offered to a share
     * chooser as a FileProvider content URI, with read permission granted to the receiving app.
     */
    private void shareImg() {
        {

            canvasLayout.setDrawingCacheEnabled(true);
            Bitmap b = canvasLayout.getDrawingCache();
            FileOutputStream fout = null;
            String storagepath = Environment.getExternalStorageDirectory()
                    .toString();
            File dir = new File(storagepath, "/" + Helper_Class.app_name + "/");
            dir.mkdirs();
            File file = new File(dir, Helper_Class.save_name + ".png");
            //----Share image on Social network start code--
            if (file.exists()) {
                file.delete();
            }
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                fout = new FileOutputStream(file);
                b.compress(Bitmap.CompressFormat.PNG, 10, fout);
                fout.close();
                canvasLayout.setDrawingCacheEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Context context = getApplicationContext();
            Toast.makeText(context, "Share Image", Toast.LENGTH_SHORT).show();

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // getUriForFile needs a provider declared with the authority package name plus
            // ".fileprovider" whose paths cover this folder. Otherwise it throws
            // IllegalArgumentException, which finalclick catches and prints.
            Uri screenshotUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, Helper_Class.app_name + " Create By : " + Helper_Class.package_name);
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(shareIntent, "Share image using"));

            //----Share image on Social network end code -----
        }

    }

    /**
     * PassIntent is the fallback whenever no ad is ready, which keeps the flow the same as after
     * onAdClosed.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            PassIntent();
        }
    }

    /**
     * Sets the captured canvas as the system wallpaper and suggests the screen's pixel size as the
     * desired wallpaper dimensions. Unlike save and share, it leaves the drawing cache enabled. An
     * IOException only prints a trace, and no toast is shown.
     */
    private void wallpaper() {
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap b = canvasLayout.getDrawingCache();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int heightPixels = displaymetrics.heightPixels;
        int widthPixels = displaymetrics.widthPixels;
        WallpaperManager wm = WallpaperManager.getInstance(this);

        try {
            wm.setBitmap(b);
            wm.suggestDesiredDimensions(widthPixels, heightPixels);
            Context context = getApplicationContext();
            Toast.makeText(context, "Set As Wallpaper", Toast.LENGTH_SHORT)
                    .show();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the picker preset to textColor. OK updates both the dialog's text colour and
     * textColor, so the next AddText uses it. Cancel changes nothing.
     */
    public void colorpicker() {
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            public void onCancel(AmbilWarnaDialog dialog) {

            }

            public void onOk(AmbilWarnaDialog dialog, int color) {
                textInput.setTextColor(color);
                textColor = color;
            }
        });
        dialog.show();
    }


    /**
     * Dispatches the action buttons by view id. Every action except remove is wrapped, so an
     * exception it throws is printed instead of crashing the screen.
     */
    public void finalclick(View view) {
        switch (view.getId()) {
            case R.id.final_addtext:
                try {

                    addtext();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.final_remove:
                stickerView.removeImages1();
                break;
            case R.id.final_save:
                try {

                    saveImg();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.final_share:
                try {

                    shareImg();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.final_wallpaper:
                try {

                    wallpaper();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * True while the active network is connected or connecting, false when there is no active
     * network. onCreate uses it to skip the banner request offline.
     */
    public boolean isOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Replaces the default back action with a confirmation dialog. The positive button, labelled
     * "No", starts a new Edit_Activity with CLEAR_TOP and finishes this one. The negative button,
     * labelled "Yes", goes to Second_Activity the same way. Dismissing the dialog leaves the
     * screen as it is.
     */
    @Override
    public void onBackPressed() {
        try {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(Edit_Activity.this);
            mBuilder.setTitle("Exit Alert Dialog");
            mBuilder.setMessage("Do You Want to Exit?");
            mBuilder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    Intent in = new Intent(getApplicationContext(), Edit_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();

                }
            });
            mBuilder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    Intent in = new Intent(getApplicationContext(), Second_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                    finish();
                }
            });

            mBuilder.show();
        }

        catch (NumberFormatException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (NullPointerException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressWarnings("static-access")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity);
        previewImage = (ImageView) findViewById(R.id.ivpreview);
        canvasLayout = (RelativeLayout) findViewById(R.id.canvasimage);
        stickerView = (PhotoSortrView123) findViewById(R.id.imageView1);
        //----Set Custom Effects Bitmap Start ----
        try {
            // If the bitmap is missing or too large to show, the error is only printed and the
            // preview stays empty.
            previewImage.setImageBitmap(Helper_Class.bmpedit);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //----Set Custom Effects Bitmap End ----
        //------------AdMob Banner Ad Start---------------
        mAdView = (AdView) findViewById(R.id.adView);
        if (isOnline()) {
            try {
                setupBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //------------AdMob Banner Ad End---------------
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
        //------Add Interstitial Ad Start -------
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // Closing the ad calls PassIntent, the same call made when no ad was ready after a save.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                PassIntent();
            }
        });
        LoadInterstitial();//call this fun at time of on create
        //------Add Interstitial Ad End -------
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Home starts Second_Activity with CLEAR_TOP, finishes this screen and returns true. Share,
     * rate and more launch intents built from Helper_Class strings. Every non-home item then falls
     * through to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == android.R.id.home) {
            try {
                Intent incall = new Intent(Edit_Activity.this, Second_Activity.class);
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
                // Unlike the two market links below, this launch is not guarded against
                // ActivityNotFoundException.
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
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
