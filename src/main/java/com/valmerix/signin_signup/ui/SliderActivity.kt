package com.valmerix.signin_signup.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.valmerix.datamodels.DeviceCheckResponse

/**
 * The sign-in screen. Opened after a logout with "device_limit", it shows the backend's message.
 */
class SliderActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val limit = intent.getStringExtra("device_limit")
        val message = limit?.let { Gson().fromJson(it, DeviceCheckResponse::class.java).getMessage() }
        setContentView(TextView(this).apply { id = android.R.id.message; text = message })
    }
}
