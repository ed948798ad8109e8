package easypay.appinvoke.actions;

import android.webkit.ValueCallback;

/**
 * Callback that ignores the value it receives.
 */
public final class JsValueCallback implements ValueCallback {

    /**
     * Any delivered value is dropped, so no result reaches the caller.
     */
    @Override
    public final void onReceiveValue(Object s) {
    }

}
