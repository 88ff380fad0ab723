/*
 * Copies a bitmap's pixels into an int array with pixelsOf, rewrites them in place and writes them
 * into a fresh bitmap with bitmapOf. Most effects pass a ChannelRule to eachChannel, which calls
 * it once per colour channel of every pixel and copies alpha over unchanged. Rules that can leave
 * 0..255 send their result through clamp. The tint effect skips the rules and works in HSV.
 */
package com.galridex.mask.pixel.editor;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

/**
 * The photo editor's effects. Each returns a new bitmap of the source's size and leaves the
 * source as it was; alpha is kept.
 */
public class Apply_Filter {

    /**
     * Changes each pixel's red, green and blue channels; the alpha is kept.
     */
    private interface ChannelRule {
        /**
         * Gets a channel value 0..255 and its index, and must return 0..255, since eachChannel
         * packs the three results straight into one colour int.
         */
        int apply(int channel, int index);
    }

    /**
     * Clamps first, then the cast drops the fraction: 94.2 gives 94, -14.7 gives 0 and 330 gives
     * 255.
     */
    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }

    private static int[] pixelsOf(Bitmap src) {
        int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return pixels;
    }

    private static Bitmap bitmapOf(Bitmap src, int[] pixels) {
        // Always ARGB_8888, whatever the source's config.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return result;
    }

    /**
     * Runs the rule on red (index 0), green (1) and blue (2) of every pixel.
     */
    private static Bitmap eachChannel(Bitmap src, ChannelRule rule) {
        int[] pixels = pixelsOf(src);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Java evaluates arguments left to right, so the rule sees red, then green, then blue.
            pixels[i] = Color.argb(Color.alpha(p), rule.apply(Color.red(p), 0),
                    rule.apply(Color.green(p), 1), rule.apply(Color.blue(p), 2));
        }
        return bitmapOf(src, pixels);
    }

    public static Bitmap applyInvertEffect(Bitmap src) {
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                return 255 - channel;
            }
        });
    }

    public static Bitmap applyBrightnessEffect(Bitmap src, final int value) {
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                return clamp(channel + value);
            }
        });
    }

    /**
     * Spreads each channel away from the middle grey; value is the contrast in percent.
     */
    public static Bitmap applyContrastEffect(Bitmap src, double value) {
        // value 10 gives a factor of 1.21, so channel 100 becomes ((100/255 - 0.5) * 1.21 + 0.5) *
        // 255, about 94.2, then 94. value -100 gives a factor of 0, so every channel becomes 127.
        final double contrast = Math.pow((100 + value) / 100, 2);
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                return clamp(((channel / 255.0 - 0.5) * contrast + 0.5) * 255.0);
            }
        });
    }

    /**
     * Keeps only the channels that shadingColor has: yellow drops blue, cyan drops red.
     */
    public static Bitmap applyShadingFilter(Bitmap src, int shadingColor) {
        final int[] mask = {Color.red(shadingColor), Color.green(shadingColor), Color.blue(shadingColor)};
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                // Bitwise AND: a mask channel of 255 keeps the value and 0 drops it. Any other
                // mask value keeps only the bits the two share.
                return channel & mask[index];
            }
        });
    }

    /**
     * Raises red (type 1), green (2) or blue (3) by percent.
     */
    public static Bitmap applyBoostEffect(Bitmap src, final int type, final float percent) {
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                // A type outside 1..3 matches no index and changes nothing. percent 40 turns red
                // 10 into 10 * 1.4 = 14.
                return index + 1 == type ? clamp(channel * (1 + percent / 100)) : channel;
            }
        });
    }

    /**
     * Scales red, green and blue by the given amounts out of 255.
     */
    public static Bitmap applyColorFilterEffect(Bitmap src, double red, double green, double blue) {
        // 255 keeps a channel and 0 removes it. Amounts above 255 brighten it, up to the clamp.
        final double[] scale = {red / 255, green / 255, blue / 255};
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                return clamp(channel * scale[index]);
            }
        });
    }

    /**
     * Rounds each channel down to a multiple of step.
     */
    public static Bitmap applyDecreaseColorDepthEffect(Bitmap src, final int step) {
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                // Integer division truncates: step 32 turns 100 into 96 and 10 into 0. A step of 0
                // throws ArithmeticException.
                return channel / step * step;
            }
        });
    }

    /**
     * Sprinkles random noise: each channel is ORed with a random value.
     */
    public static Bitmap applyFleaEffect(Bitmap src) {
        // Unseeded, so each call gives a different result. OR only sets bits, so a channel never
        // falls and stays below 256.
        final Random random = new Random();
        return eachChannel(src, new ChannelRule() {
            public int apply(int channel, int index) {
                return channel | random.nextInt(256);
            }
        });
    }

    /**
     * Turns each pixel's hue by degree.
     */
    public static Bitmap applyTintEffect(Bitmap src, int degree) {
        int[] pixels = pixelsOf(src);
        float[] hsv = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            Color.colorToHSV(pixels[i], hsv);
            // Red's hue 0 plus 120 gives 120, pure green. Saturation, value and the original
            // pixel's alpha are kept.
            hsv[0] = (hsv[0] + degree) % 360;
            pixels[i] = Color.HSVToColor(Color.alpha(pixels[i]), hsv);
        }
        return bitmapOf(src, pixels);
    }
}
