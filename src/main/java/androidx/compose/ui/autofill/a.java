/*
 * Static helpers that each wrap one platform call: building two kinds of notification channel,
 * creating a bitmap with a color space, setting view focusability and adding a job battery
 * constraint. Each of these calls exists only from API 26 onward.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public final class a {
    public static NotificationChannel b() {
        // The channel ID and name are fixed, at default importance. The channel only takes effect
        // once it is registered with NotificationManager.
        return new NotificationChannel("6432", "General Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel c(String name) {
        // IMPORTANCE_LOW makes no sound.
        return new NotificationChannel("playcore-assetpacks-service-notification-channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Passing null as the display metrics argument selects the overload that also takes hasAlpha
     * and a color space.
     */
    public static Bitmap e(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void j(int v, View view) {
        // v must be one of View.FOCUSABLE, View.NOT_FOCUSABLE or View.FOCUSABLE_AUTO.
        view.setFocusable(v);
    }

    public static void k(JobInfo.Builder builder, boolean v) {
        builder.setRequiresBatteryNotLow(v);
    }
}
