/*
 * Runnable, posted to the UI thread by SmsEventTask, that puts the fragment into waiting-for-OTP
 * mode and starts a ten-second check. It sets the waiting label, formatted with the bank value
 * from the assist instance, and enables the otpHelper option. It then posts an OtpTimeoutScheduler
 * on a new Handler bound to the current (UI) looper, which later triggers the not-detected
 * handling unless an OTP has arrived.
 */
package easypay.appinvoke.actions;

import static androidx.appcompat.content.res.a.O;

import android.os.Handler;
import android.text.TextUtils;

import easypay.appinvoke.manager.PaytmAssist;
import paytm.assist.easypay.easypay.appinvoke.R;

public final class OtpHelperActivator implements Runnable {

    public final OtpFlowController controller;

    public OtpHelperActivator(OtpFlowController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            // isAdded covers the fragment being detached between posting and running.
            if (controller.fragment != null && controller.fragment.isAdded()) {
                O(this, "Activating otphelper");
                String waitingText = controller.activity.getString(R.string.waiting_for_otp_label,
                        PaytmAssist.getAssistInstance().geTxnBank());
                if (!TextUtils.isEmpty(waitingText)) {
                    controller.fragment.otpText.setText(waitingText);
                }
                controller.fragment.setOptionEnabled(R.id.otpHelper, Boolean.TRUE);
                // Check again after 10 seconds whether an OTP was detected
                new Handler().postDelayed(new OtpTimeoutScheduler(this), 10000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            O(e, "EXCEPTION");
        }
    }

}
