/*
 * Subclasses supply success and onError; this class implements Retrofit's Callback and logs every
 * non-2xx reply or failed call under apiName, with key as context.
 */
package com.valmerix.retrofit2

import android.app.Activity
import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A 2xx answer goes to success(body); any other answer, or a failed call, goes to onError.
 */
abstract class ResponseResolver<T>(
    activity: Activity,
    private val apiName: String,
    private val key: String
) : Callback<T> {

    abstract fun success(response: T?)

    abstract fun onError(error: APIError)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            // The body can be null even on a 2xx reply, so success must accept a null response.
            success(response.body())
        } else {
            Log.e(apiName, "HTTP ${response.code()} for $key")
            onError(APIError(response.code(), response.message()))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        Log.e(apiName, "Failed for $key", t)
        onError(APIError(0, t.message))
    }
}
