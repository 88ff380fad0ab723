// Test helper, not app code: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which
// the Android 15 runtime lacks; an empty class lets the shadow load on SDK 35.
package android.app.wallpaper;

/**
 * Final and without members: its name is all it supplies.
 */
public final class WallpaperDescription {
}
