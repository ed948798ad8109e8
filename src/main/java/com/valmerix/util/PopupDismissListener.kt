/*
 * Logs a plans-popup close event whenever the attached dialog is dismissed, reading the bundle
 * through the ObjectRef at that moment, so its current contents are sent.
 */
package com.valmerix.util

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.internal.Ref

class PopupDismissListener(
    private val activity: Activity,
    private val bundle: Ref.ObjectRef<Bundle?>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialogInterface: DialogInterface) {
        FirebaseAnalytics.getInstance(activity).logEvent("Popup_halfScr_plans_close", bundle.element)
    }
}
