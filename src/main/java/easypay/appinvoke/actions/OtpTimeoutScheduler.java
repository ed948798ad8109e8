/*
 * Runs as the delayed handler callback and forwards to OtpNotDetectedTask on the activity's UI
 * thread; with a null activity the chain stops here.
 */
package easypay.appinvoke.actions;

public final class OtpTimeoutScheduler implements Runnable {

    public final OtpHelperActivator helper;

    public OtpTimeoutScheduler(OtpHelperActivator helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        if (helper.controller.activity != null) {
            helper.controller.activity.runOnUiThread(new OtpNotDetectedTask(this));
        }
    }

}
