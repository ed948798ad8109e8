/*
 * Turns on the notification light flag of the given channel object.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;

public final class j {
    public static void f(NotificationChannel it) {
        it.enableLights(true);
    }
}
