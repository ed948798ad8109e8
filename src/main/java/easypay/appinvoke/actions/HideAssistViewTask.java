/*
 * Runnable that hides the browser fragment's assist view, and does so only when the fragment
 * exists and is resumed; in any other state it does nothing.
 */
package easypay.appinvoke.actions;

import static androidx.appcompat.content.res.a.O;

import android.view.View;

/**
 * Hides the assist view of the browser fragment while it is resumed, logging the reason.
 */
public final class HideAssistViewTask implements Runnable {

    public final OtpFlowController controller;
    public final String reason;

    public HideAssistViewTask(OtpFlowController controller, String reason) {
        this.controller = controller;
        this.reason = reason;
    }

    @Override
    public final void run() {
        if (controller.fragment != null && controller.fragment.isResumed()) {
            O(this, "Show Log Called :Minimizing Assist:Reason = " + reason);

            // A resumed fragment may still have no assist view, so this check keeps setVisibility
            // from throwing a NullPointerException.
            if (controller.fragment.assistView != null) {
                controller.fragment.assistView.setVisibility(View.GONE);
            }
        }
    }

}
