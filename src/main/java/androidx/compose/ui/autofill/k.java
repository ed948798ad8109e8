/*
 * Two helpers: one builds transfer-function parameters for an RGB color space, and the other sets
 * the light color of a channel to blue.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.graphics.Color;
import android.graphics.ColorSpace;

public final class k {
    public static ColorSpace.Rgb.TransferParameters d(double a, double b, double c, double d, double e, double f, double gamma) {
        // The seven values are the coefficients and the exponent of the parametric transfer curve,
        // passed on unchanged.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma);
    }

    public static void f(NotificationChannel it) {
        it.setLightColor(Color.BLUE);
    }
}
