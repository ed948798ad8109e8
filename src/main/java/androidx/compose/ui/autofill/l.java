/*
 * Static helpers that each make one platform call: building an RGB color space from primaries and
 * a parametric transfer, starting an audio focus request builder, enabling the badge on a channel
 * and starting a foreground service.
 */
package androidx.compose.ui.autofill;

import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class l {
    public static ColorSpace.Rgb c(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transfer) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transfer);
    }

    public static AudioFocusRequest.Builder d() {
        // AUDIOFOCUS_GAIN requests focus for an unknown length of time.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void g(NotificationChannel it) {
        it.setShowBadge(true);
    }

    public static void h(Context context, Intent intent) {
        // The started service must call startForeground shortly afterwards, or the system raises
        // an error.
        context.startForegroundService(intent);
    }
}
