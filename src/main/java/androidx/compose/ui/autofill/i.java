/*
 * Builds a notification channel under a fixed ID with a caller-supplied name, so callers choose
 * only the visible label.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class i {
    public static NotificationChannel b(String name) {
        // IMPORTANCE_HIGH allows heads-up display.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }
}
