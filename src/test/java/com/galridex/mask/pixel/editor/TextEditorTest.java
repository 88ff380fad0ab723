/*
 * Runs the text editor under native graphics, so drawing the sticker view yields real pixels that
 * the tests can count. Before each test a grey photo is put in the static Helper_Class.bmpedit and
 * Edit_Activity is built. The sticker view is then laid out as a SIZE by SIZE square. Tests press
 * the editor's buttons, fill in the text dialog or press back. They then check toasts, the pixels
 * drawn in a band of rows, files written to external storage, broadcasts, started intents or the
 * wallpaper shadow.
 */
package com.galridex.mask.pixel.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The text editor: text stickers, save, share, wallpaper and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {

    /**
     * Side in pixels of the square the sticker view is laid out in. The centre is therefore 500,
     * 500.
     */
    static final int SIZE = 1000;
    Edit_Activity editor;
    PhotoSortrView123 stickers;

    @Before
    public void openEditor() {
        // The photo is stored first, so it is already in place when the activity is built on the
        // next line.
        Helper_Class.bmpedit = PhotoEditorTest.photo(0xFF808080);
        editor = Robolectric.buildActivity(Edit_Activity.class).setup().get();
        stickers = (PhotoSortrView123) editor.findViewById(R.id.imageView1);
        // Gives the view known bounds, so touch coordinates and the drawing in inkAround both
        // refer to a 1000 by 1000 area.
        stickers.layout(0, 0, SIZE, SIZE);
    }

    /** Types the text in the dialog that the text button opens and picks the font at that row. */
    void addText(String text, int font) {
        editor.findViewById(R.id.final_addtext).performClick();
        // Takes the dialog the text button just opened. Row font of its list is clicked, with the
        // same value as the item id, which picks the font and confirms the text.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textin)).setText(text);
        ((ListView) dialog.findViewById(R.id.lvintro)).performItemClick(null, font, font);
    }

    /** Counts the drawn pixels in a band of rows around y. */
    int inkAround(int y) {
        // Lays the view out again right before drawing, so it has SIZE by SIZE bounds when it
        // draws.
        stickers.layout(0, 0, SIZE, SIZE);
        // The new bitmap starts fully transparent, so only pixels the view paints count as ink.
        Bitmap drawn = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        stickers.draw(new Canvas(drawn));
        int ink = 0;
        // Scans 140 rows, from y - 70 to y + 69. For y = 500 that is rows 430 to 569, or 140000
        // pixels. y must lie between 70 and 930, or getPixel goes out of range.
        for (int row = y - 70; row < y + 70; row++) {
            for (int x = 0; x < SIZE; x++) {
                ink += drawn.getPixel(x, row) != 0 ? 1 : 0;
            }
        }
        return ink;
    }

    @Test
    public void textInTwoFontsGivesTwoMovableStickers() {
        // Empty text must give the "Add Text" toast and leave nothing drawn at the centre.
        addText("", 0);
        assertEquals("Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, inkAround(SIZE / 2));
        addText("ab", 0);
        addText("ab", 5);
        // A press at the centre followed by a move 300 px down drags one of the stacked stickers
        // to y = 800. Ink in both bands shows that one sticker stayed and one moved.
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, SIZE / 2, SIZE / 2, 0));
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, SIZE / 2, SIZE / 2 + 300, 0));
        assertTrue(inkAround(SIZE / 2) > 0);
        assertTrue(inkAround(SIZE / 2 + 300) > 0);
    }

    @Test
    public void removeClearsText() {
        addText("ab", 0);
        // After remove, no text may be left drawn at the centre.
        editor.findViewById(R.id.final_remove).performClick();
        assertEquals(0, inkAround(SIZE / 2));
    }

    @Test
    public void saveWritesPictureAndTellsMediaScanner() {
        editor.findViewById(R.id.final_save).performClick();
        // The picture must be the only file in a folder named Helper_Class.app_name under external
        // storage. If that folder is missing, listFiles returns null and the test fails on the
        // next line.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Helper_Class.app_name).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The scan request must be the last broadcast, and it must point at the saved file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void shareSendsPicture() throws Exception {
        editor.findViewById(R.id.final_share).performClick();
        // The started intent is a chooser. The ACTION_SEND intent being checked is wrapped in its
        // EXTRA_INTENT.
        Intent share = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri sent = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is read back through the content resolver. A non-null decode shows that
        // it holds a readable image.
        assertNotNull(BitmapFactory.decodeStream(editor.getContentResolver().openInputStream(sent)));
    }

    @Test
    public void wallpaperSetsSystemWallpaper() {
        editor.findViewById(R.id.final_wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(editor);
        // The shadow keeps the bitmap set for the system wallpaper, so non-null means the button
        // set one.
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void backAsksAndYesOpensPhotoEditor() {
        editor.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want to Exit?", shadowOf(exit).getMessage());
        // The negative button is the one that leaves the editor.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted to the main looper before reading which screen was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Second_Activity.class.getName(), StartAndFramePickerTest.nextScreen(editor));
    }
}
