/*
 * Static helpers: an RGB color space built from explicit transfer functions and a component range,
 * a fixed morning time, lock-screen visibility for a channel, and registering a broadcast
 * receiver. The empty method does nothing.
 */
package androidx.compose.ui.autofill;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.I;
import androidx.compose.ui.graphics.J;

import java.time.LocalTime;

public final class m {
    public static void g() {
    }

    public static ColorSpace.Rgb d(String name, float[] primaries, float[] whitePoint, I oetf, J eotf, float min, float max) {
        // min and max set the valid range of every component, and the platform rejects a min that
        // is not below max.
        return new ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max);
    }

    public static LocalTime f() {
        // Parses ten in the morning as a new value on every call.
        return LocalTime.parse("10:00:00");
    }

    public static void i(NotificationChannel it) {
        // VISIBILITY_PUBLIC shows full content on the lock screen.
        it.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void j(Context context, com.google.android.play.core.assetpacks.internal.s receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps send broadcasts to this receiver, and newer platform
        // versions require an explicit export flag.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
