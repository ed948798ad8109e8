/*
 * Wraps message ports in a web message under a fixed data string, and casts an object to a key
 * generation spec.
 */
package androidx.compose.ui.autofill;

import android.security.keystore.KeyGenParameterSpec;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public final class e {
    public static WebMessage b(WebMessagePort[] ports) {
        return new WebMessage("clarityNativePort", ports);
    }

    // Only casts; the result is unused.
    public static void d(Object it) {
        // A non-null argument of any other type throws ClassCastException, while null passes the
        // cast.
        KeyGenParameterSpec keyGenSpec = (KeyGenParameterSpec) it;
    }
}
