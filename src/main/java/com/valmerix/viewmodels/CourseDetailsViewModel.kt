/*
 * Fetches one course's details as soon as the view model is built, using the token that
 * UserCacheManager reads, and publishes the result through courseData. The request is queued with
 * Retrofit's enqueue, so courseData stays unset until the callback runs. A failed request sets it
 * to null.
 */
package com.valmerix.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valmerix.datamodels.Course
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.UserCacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the course's details for the signed-in user; courseData gets null when they can't be had.
 */
class CourseDetailsViewModel(context: Context, courseId: String?) : ViewModel() {
    val courseData = MutableLiveData<Course?>()

    init {
        RestClient.getApiService().getCourseDetails(UserCacheManager(context).getToken(), courseId)
            .enqueue(object : Callback<Course> {
                override fun onResponse(call: Call<Course>, response: Response<Course>) {
                    // Retrofit gives a null body for a response with an error status, so such
                    // responses also publish null.
                    courseData.value = response.body()
                }

                override fun onFailure(call: Call<Course>, t: Throwable) {
                    courseData.value = null
                }
            })
    }
}
