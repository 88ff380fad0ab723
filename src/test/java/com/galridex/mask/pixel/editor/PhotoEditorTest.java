/*
 * Builds a fresh Second_Activity for every test after resetting Helper_Class's shared fields. It
 * drives the activity by clicking its views and checks the canvas, the sticker layer and the next
 * started activity. AsyncTask work runs inline and the main looper is idled before the canvas is
 * read, so results are in place for the assertions.
 */
package com.galridex.mask.pixel.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sticker.StickerLayout;

/** The photo editor: photo, effects, opacity, stickers, save and the way back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * Pixel values expected at the second sticker's centre and on its rotate handle.
     */
    static final int STICKER2 = 0xFF2979FF, ROTATE_HANDLE = 0xFF2E7D32;
    Second_Activity editor;

    @Before
    public void openEditor() {
        // AsyncTask jobs then run at once on the calling thread instead of in the background.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Helper_Class.selectedPosition = 0;
        // Static fields outlive a single test, so they are cleared before the activity is built.
        Helper_Class.bmp = null;
        editor = Robolectric.buildActivity(Second_Activity.class).setup().get();
    }

    static Bitmap photo(int colour) {
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        return photo;
    }

    static Bitmap capture(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    View canvasPhoto() {
        // Runs any pending main-thread work before the layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        View photo = ((RelativeLayout) editor.findViewById(R.id.imagevew_layout)).getChildAt(0);
        assertTrue(photo instanceof SandboxView);
        return photo;
    }

    int centreOf(View view) {
        return capture(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void pickedPhotoReachesCanvas() {
        editor.findViewById(R.id.pickImage_button).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A cancelled pick must still leave a SandboxView on the canvas.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        canvasPhoto();
        editor.findViewById(R.id.pickImage_button).performClick();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The first chooser intent is passed again; receiveResult uses it to find the request this
        // result answers.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        assertNotNull(Helper_Class.bmp);
        // Exactly one child means the new canvas replaced the old one and was not stacked on top
        // of it.
        assertEquals(1, ((RelativeLayout) editor.findViewById(R.id.imagevew_layout)).getChildCount());
        canvasPhoto();
    }

    @Test
    public void effectReplacesCanvasWithFilteredPhoto() {
        Helper_Class.bmp = photo(Color.rgb(10, 20, 30));
        editor.findViewById(R.id.frame_button1).performClick();
        HorizontalListView effects = (HorizontalListView) editor.findViewById(R.id.effectListHori);
        assertEquals(View.VISIBLE, effects.getVisibility());
        assertEquals(11, effects.getAdapter().getCount());
        // Position 3 inverts the colour: (10, 20, 30) becomes (245, 235, 225).
        effects.performItemClick(null, 3, 3);
        assertEquals(Color.rgb(245, 235, 225), centreOf(canvasPhoto()));
    }

    @Test
    public void seekBarFadesPhoto() {
        ((SeekBar) editor.findViewById(R.id.alphaSeekbar)).setProgress(25);
        assertEquals(0.25f, canvasPhoto().getAlpha(), 0.001f);
    }

    /** Picks the second sticker in the list the way the sticker button opens it. */
    StickerLayout addSecondSticker() {
        editor.findViewById(R.id.sticker_button).performClick();
        editor.findViewById(R.id.stickerbtn).performClick();
        // Captures the list's start intent, so the list can be built with it and its result
        // matched back.
        Intent open = shadowOf(editor).getNextStartedActivityForResult().intent;
        StickerSelectorListActivity list = Robolectric.buildActivity(StickerSelectorListActivity.class, open).setup().get();
        // Position 1 is the second entry, sticker2.
        list.getListView().performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        // The list's result is handed to the editor by hand, since the two activities are built
        // separately.
        shadowOf(editor).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return (StickerLayout) editor.findViewById(R.id.sticker_layout);
    }

    @Test
    public void chosenStickerLandsAndSaveCapturesItWithoutHandles() {
        StickerLayout stickers = addSecondSticker();
        // addSticker centres a new sticker, so the layout's middle should show it.
        int x = stickers.getWidth() / 2, y = stickers.getHeight() / 2;
        Bitmap shown = capture(stickers);
        assertEquals(STICKER2, shown.getPixel(x, y));
        // (x + 80, y - 80) lies on the rotate handle at the sticker's top-right corner.
        assertEquals(ROTATE_HANDLE, shown.getPixel(x + 80, y - 80));
        editor.findViewById(R.id.save_button).performClick();
        assertEquals(STICKER2, Helper_Class.bmpedit.getPixel(x, y));
        assertNotEquals(ROTATE_HANDLE, Helper_Class.bmpedit.getPixel(x + 80, y - 80));
        assertEquals(Edit_Activity.class.getName(), StartAndFramePickerTest.nextScreen(editor));
    }

    @Test
    public void removeHandleDeletesSticker() {
        StickerLayout stickers = addSecondSticker();
        int x = stickers.getWidth() / 2, y = stickers.getHeight() / 2;
        // A new sticker starts selected, so this first touch at its top-left corner hits the
        // remove handle.
        stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - 80, y - 80, 0));
        // With the sticker gone, nothing is drawn at the centre.
        assertEquals(Color.TRANSPARENT, capture(stickers).getPixel(x, y));
    }

    @Test
    public void nextAndFrameButtonsGoBackToFramePicker() {
        editor.findViewById(R.id.final_next_button).performClick();
        assertEquals(Frame_GridView_Activity.class.getName(), StartAndFramePickerTest.nextScreen(editor));
        editor.findViewById(R.id.frame_button).performClick();
        assertEquals(Frame_GridView_Activity.class.getName(), StartAndFramePickerTest.nextScreen(editor));
    }
}
