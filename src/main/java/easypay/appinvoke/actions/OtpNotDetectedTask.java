/*
 * Final UI-thread step of the OTP timeout chain: after the delay it calls onOtpNotDetected only if
 * the activity is not finishing, the fragment is still added and otpReceived is still false.
 */
package easypay.appinvoke.actions;

import static androidx.appcompat.content.res.a.O;

public final class OtpNotDetectedTask implements Runnable {

    public final OtpTimeoutScheduler scheduler;

    public OtpNotDetectedTask(OtpTimeoutScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        if (scheduler.helper.controller.activity != null) {
            O(this, "About to fire OTP not detcted ");
            if (!scheduler.helper.controller.activity.isFinishing() && scheduler.helper.controller.fragment != null && scheduler.helper.controller.fragment.isAdded() &&
                    !scheduler.helper.controller.otpReceived) {
                O(this, "OTP not detcted ");
                scheduler.helper.controller.onOtpNotDetected();
            }
        }
    }


}
