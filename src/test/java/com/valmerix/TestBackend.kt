package com.valmerix

import android.os.Looper
import backend.BackendServer
import com.valmerix.retrofit2.RestClient
import org.robolectric.Shadows.shadowOf

/** The backend stand-in on a free port of this machine, with RestClient pointed at it. */
fun startBackend(deviceLimit: Int = 2): BackendServer =
    BackendServer(0, deviceLimit, BackendServer.DATA_FILE).also {
        System.setProperty(RestClient.BASE_URL_PROPERTY, "http://localhost:${it.port}/")
    }

/** Runs the main looper until `done` holds (the backend's answer arrives on another thread). */
fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
