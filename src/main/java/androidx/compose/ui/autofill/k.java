package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;

public final class k {
    public static ColorSpace.Rgb.TransferParameters d(double a, double b, double c, double d, double e, double f, double gamma) {
        // The constructor throws IllegalArgumentException on NaN or invalid curve parameters.
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, gamma);
    }

    // -16776961 is opaque blue.
    public static void f(NotificationChannel it) {
        it.setLightColor(-16776961);
    }
}
