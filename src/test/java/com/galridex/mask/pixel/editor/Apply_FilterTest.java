/*
 * Fills a 3x2 bitmap with one colour, runs each effect on it and compares one output pixel with a
 * value worked out by hand. GraphicsMode NATIVE makes Bitmap run Android's native graphics code
 * instead of Robolectric's legacy shadows.
 */
package com.galridex.mask.pixel.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each effect's rule on a known pixel; the source stays as it was. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Apply_FilterTest {

    static final int SOURCE = Color.rgb(10, 100, 250);

    static int pixelOf(Bitmap filtered, Bitmap source) {
        assertEquals(source.getWidth(), filtered.getWidth());
        assertEquals(source.getHeight(), filtered.getHeight());
        // The source's own pixel must still be SOURCE, which shows that the effect wrote only into
        // its new bitmap.
        assertEquals(SOURCE, source.getPixel(0, 0));
        return filtered.getPixel(1, 1);
    }

    @Test
    public void eachFilterFollowsItsRule() {
        Bitmap src = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        src.eraseColor(SOURCE);
        assertEquals(Color.rgb(245, 155, 5), pixelOf(Apply_Filter.applyInvertEffect(src), src));
        // 250 + 80 = 330, which clamps to 255.
        assertEquals(Color.rgb(90, 180, 255), pixelOf(Apply_Filter.applyBrightnessEffect(src, 80), src));
        // Factor 1.21: 10 falls below 0, 100 becomes 94.2 and then 94, and 250 rises to about 276
        // and clamps to 255.
        assertEquals(Color.rgb(0, 94, 255), pixelOf(Apply_Filter.applyContrastEffect(src, 10.0), src));
        assertEquals(Color.rgb(10, 100, 0), pixelOf(Apply_Filter.applyShadingFilter(src, Color.YELLOW), src));
        assertEquals(Color.rgb(0, 100, 250), pixelOf(Apply_Filter.applyShadingFilter(src, Color.CYAN), src));
        assertEquals(Color.rgb(14, 100, 250), pixelOf(Apply_Filter.applyBoostEffect(src, 1, 40f), src));
        assertEquals(Color.rgb(10, 140, 250), pixelOf(Apply_Filter.applyBoostEffect(src, 2, 40f), src));
        assertEquals(Color.rgb(10, 0, 0), pixelOf(Apply_Filter.applyColorFilterEffect(src, 255.0, 0.0, 0.0), src));
        // Step 32 rounds 10 down to 0, 100 to 96 and 250 to 224.
        assertEquals(Color.rgb(0, 96, 224), pixelOf(Apply_Filter.applyDecreaseColorDepthEffect(src, 32), src));
        int flea = pixelOf(Apply_Filter.applyFleaEffect(src), src);
        // The noise is random, so the test only checks that every source bit stays set.
        assertEquals(SOURCE, flea & SOURCE);
        Bitmap red = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // Pure red's hue 0 turned by 120 lands on pure green.
        assertEquals(Color.GREEN, Apply_Filter.applyTintEffect(red, 120).getPixel(0, 0));
    }
}
