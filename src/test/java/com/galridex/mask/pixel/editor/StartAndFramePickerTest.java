/*
 * Builds Start_Activity and Frame_GridView_Activity in Robolectric and clicks their buttons,
 * recycler rows and menu items. Each test then reads the intent the screen tried to start from its
 * shadow. nextScreen turns that intent into the target class name, and TextEditorTest reuses it.
 * One test also checks the static Helper_Class.selectedPosition that the frame grid writes before
 * it opens Second_Activity.
 */
package com.galridex.mask.pixel.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen and the frame picker. */
@RunWith(RobolectricTestRunner.class)
public class StartAndFramePickerTest {

    static String nextScreen(Activity activity) {
        // Takes the next intent the activity started from its shadow. If nothing was started, that
        // intent is null and the chained calls throw, which fails the test.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startButtonOpensFramePicker() {
        Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        start.findViewById(R.id.start_button).performClick();
        assertEquals(Frame_GridView_Activity.class.getName(), nextScreen(start));
    }

    @Test
    public void moreAppTapOpensItsLink() {
        Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
        RecyclerView moreApps = (RecyclerView) start.findViewById(R.id.more_app_list);
        // Position 1 is the second row of the more-apps list. The test expects it to open
        // Helper_Class.account_string as an ACTION_VIEW link.
        moreApps.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(Helper_Class.account_string), link.getData());
    }

    @Test
    public void thirdFrameOpensPhotoEditorWithIt() {
        Activity picker = Robolectric.buildActivity(Frame_GridView_Activity.class).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.my_recycler_view);
        // The picker must show 22 frames in a grid two columns wide. Position 2 below is therefore
        // the first frame of the second row.
        assertEquals(22, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tapped position is kept in the static Helper_Class.selectedPosition, which is how
        // the next screen can learn which frame was chosen.
        assertEquals(2, Helper_Class.selectedPosition);
        assertEquals(Second_Activity.class.getName(), nextScreen(picker));
    }

    @Test
    public void shareMenuSendsShareText() {
        Activity picker = Robolectric.buildActivity(Frame_GridView_Activity.class).setup().get();
        // clickMenuItem runs the activity's options-item handling with the share item, as a tap on
        // the menu would.
        shadowOf(picker).clickMenuItem(R.id.share);
        Intent share = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The expected text is share_string joined directly to package_name, with nothing between
        // them.
        assertEquals(Helper_Class.share_string + Helper_Class.package_name, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
