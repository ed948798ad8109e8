package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.os.StrictMode;

public final class n {
    public static void g() {
    }

    public static NotificationChannel c() {
        // Importance 4 is IMPORTANCE_HIGH.
        return new NotificationChannel("8423", "Chat Notifications", 4);
    }

    public static void i(StrictMode.ThreadPolicy.Builder builder) {
        // Needs API 26. This only enables detection; penalties are set separately.
        builder.detectUnbufferedIo();
    }
}
