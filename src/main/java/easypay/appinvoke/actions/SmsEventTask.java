/*
 * Runnable for a success event of the OTP flow, whose event value is only logged. It posts an
 * OtpHelperActivator to the UI thread. When an activity exists and READ_SMS is granted, it either
 * scans the existing inbox or handles the READ_OTP field. It then handles the SUBMIT_BTN,
 * FILLER_FROM_CODE and RESEND_BUTTON fields in every case.
 */
package easypay.appinvoke.actions;

import static androidx.appcompat.content.res.a.O;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Handles a success event of the OTP flow.
 */
public final class SmsEventTask implements Runnable {

    public final OtpFlowController controller;
    public final int eventValue;

    public SmsEventTask(OtpFlowController controller, int eventValue) {
        this.controller = controller;
        this.eventValue = eventValue;
    }

    @Override
    public final void run() {
        try {
            O(this, "insideSuccessEvent : Event value passed = " + eventValue);
            // This inner try keeps a failure to post the activator from skipping the SMS and field
            // steps below.
            try {
                Activity activity = controller.activity;
                if (activity != null) {
                    activity.runOnUiThread(new OtpHelperActivator(controller));
                }
            } catch (Exception e) {
                e.printStackTrace();
                O(e, "EXCEPTION");
            }
            // The inbox is read only with an activity and READ_SMS granted. Either way, the three
            // fields below are still handled.
            if (controller.activity != null && ContextCompat.checkSelfPermission(controller.activity, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                // With no READ_OTP entry in the values map, the inbox is scanned instead, and only
                // while existingRead is still false.
                if (controller.values.get("READ_OTP") == null) {
                    O(this, "Reading existing messages.");
                    if (!controller.existingRead) {
                        controller.readExistingSms(controller.activity);
                    }
                } else {
                    O(this, "Reading current message.");
                    controller.handleField("READ_OTP");
                }
            }
            controller.handleField("SUBMIT_BTN");
            controller.handleField("FILLER_FROM_CODE");
            controller.handleField("RESEND_BUTTON");

        } catch (Exception e) {
            O(this, "Any Exception in OTP Flow" + e.getMessage());
            e.printStackTrace();
            O(e, "EXCEPTION");
        }
    }

}
