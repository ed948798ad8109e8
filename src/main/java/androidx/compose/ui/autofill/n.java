/*
 * Builds a high-importance channel with a fixed ID and name, and turns on StrictMode detection of
 * unbuffered I/O on a thread policy builder.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public final class n {
    public static void g() {
    }

    public static NotificationChannel c() {
        return new NotificationChannel("8423", "Chat Notifications", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void i(StrictMode.ThreadPolicy.Builder builder) {
        // This only flags reads and writes made without a buffer; the builder's penalties decide
        // how the app reacts.
        builder.detectUnbufferedIo();
    }
}
