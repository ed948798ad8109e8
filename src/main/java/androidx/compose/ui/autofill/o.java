/*
 * Helpers that look up a channel by a fixed ID, return a fixed evening time, set a fixed
 * description on a channel and set the preferred color space for a decode.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.LocalTime;

public final class o {
    public static void j() {
    }

    public static NotificationChannel b(NotificationManager manager) {
        // Returns null when no channel with that ID has been created.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static LocalTime i() {
        // Parses seven in the evening as a new value on each call.
        return LocalTime.parse("19:00:00");
    }

    public static void k(NotificationChannel it) {
        it.setDescription("study_rogress");
    }

    public static void l(BitmapFactory.Options options, ColorSpace colorSpace) {
        // A non-null value asks the decoder to convert into this color space.
        options.inPreferredColorSpace = colorSpace;
    }
}
