/*
 * Opens the app's launcher activity from the manifest in Robolectric, then polls its shadow every
 * 100 ms, for up to 5 seconds, until that activity starts another one. The started intent is built
 * into an activity the same way. The test checks that this activity is Start_Activity and that the
 * splash is finishing.
 */
package com.galridex.mask.pixel.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the manifest's launcher activity in Robolectric, lets the splash hand on by
 * itself and prints the screen that is then showing.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static Activity start(Intent intent) throws Exception {
        // Loads the target class named in the intent's component. asSubclass throws
        // ClassCastException if that class is not an Activity, and an intent with no component
        // fails here with a NullPointerException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void splashHandsOnToStartScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // At most 50 waits of 100 ms. The loop stops as soon as the shadow reports a started
        // intent, so next stays null only if nothing was started within about 5 seconds.
        for (int waited = 0; next == null && waited < 5000; waited += 100) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash handed on to no screen", next);
        Activity showing = start(next);
        System.out.println("Showing: " + showing.getClass().getSimpleName());
        assertEquals(Start_Activity.class, showing.getClass());
        assertTrue(splash.isFinishing());
    }
}
