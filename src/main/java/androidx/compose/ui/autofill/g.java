/*
 * Returns the grant or deny code that the context holds for the device-stats update permission.
 */
package androidx.compose.ui.autofill;

import android.content.Context;

public final class g {
    public static int a(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }
}
