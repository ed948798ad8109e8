package com.valmerix.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object AlertDialogHelper {

    /**
     * Shows a dialog with the title, the message and an OK button; without an activity nothing is
     * shown.
     */
    @JvmStatic
    fun showAlert(activity: Activity?, title: String, message: String) {
        if (activity == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
