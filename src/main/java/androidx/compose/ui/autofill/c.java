/*
 * Static wrappers over single graphics calls: reading the lower bound of a color space, clearing
 * the preferred color space for a decode, and setting font variation axes on a paint.
 */
package androidx.compose.ui.autofill;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Paint;

public final class c {
    public static float a(ColorSpace it) {
        // Component 0 is the first channel, for example red in an RGB space.
        return it.getMinValue(0);
    }

    public static void h(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void i(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
