/*
 * Reports whether an active network is available and connected, using the context stored in the
 * companion's appContext, and shows an alert dialog when it is not. The shared instance keeps the
 * last result in connected.
 */
package com.valmerix.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.valmerix.R

class NetworkChecker {
    var connected = false
    fun checkNetworkConnection(): Boolean {
        try {
            // If appContext is null this cast throws, and if it is not an Activity the alert cast
            // throws; the catch then returns the previous connected value and alerts only when
            // that is false and the context is an Activity.
            val connectivityManager = appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            connected = networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
            if (!connected) {
                AlertDialogHelper.showAlert(appContext as Activity?, appContext!!.getString(R.string.alert), appContext!!.getString(R.string.error_internet_connection))
            }
            return connected
        } catch (e: Exception) {
            Log.v("connectivity", e.toString())
            if (!connected) {
                (appContext as? Activity)?.let { AlertDialogHelper.showAlert(it, it.getString(R.string.alert), it.getString(R.string.error_internet_connection)) }
            }
        }
        return connected
    }
    companion object {
        @JvmField
        val instance = NetworkChecker()
        @JvmField
        var appContext: Context? = null
    }
}
