/*
 * On each broadcast, makes sure the "profile_reminder" channel exists, builds the reminder from
 * string resources with a system info icon, and posts it; tapping it dismisses it.
 */
package com.valmerix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valmerix.R

/**
 * Fired by the profile alarm: posts the "complete your profile" reminder.
 */
class EditProfileReminder : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists changes nothing but its name, so repeating
        // this on every broadcast keeps one channel.
        manager.createNotificationChannel(
            NotificationChannel("profile_reminder", context.getString(R.string.reminders), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val notification = Notification.Builder(context, "profile_reminder")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(context.getString(R.string.complete_profile_title))
            .setContentText(context.getString(R.string.complete_profile_text))
            .setAutoCancel(true)
            .build()
        // The fixed id 1 makes a new reminder replace one still shown.
        manager.notify(1, notification)
    }
}
