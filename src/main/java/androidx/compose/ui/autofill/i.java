package androidx.compose.ui.autofill;

import android.app.NotificationChannel;

public final class i {
    public static NotificationChannel b(String name) {
        // Importance 4 is IMPORTANCE_HIGH, which allows heads-up display.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }
}
