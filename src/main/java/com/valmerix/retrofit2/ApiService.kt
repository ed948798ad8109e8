/*
 * Declares the backend calls for Retrofit: each is a form-encoded POST to a path named after it
 * and returns a Call that callers enqueue with a ResponseResolver. All but checkDeviceUseAllowed
 * send the user's token in a "token" field.
 */
package com.valmerix.retrofit2

import com.valmerix.datamodels.Course
import com.valmerix.datamodels.DeviceCheckResponse
import com.valmerix.datamodels.ExploreCategoryResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * Each entry of the map becomes one form field.
     */
    @FormUrlEncoded
    @POST("CheckDeviceUseAllowed")
    fun checkDeviceUseAllowed(@FieldMap params: Map<String, String>): Call<DeviceCheckResponse>

    @FormUrlEncoded
    @POST("GetUserCourses")
    fun getUserCourses(@Field("token") token: String?): Call<List<Course>>

    @FormUrlEncoded
    @POST("GetCourseDetails")
    fun getCourseDetails(@Field("token") token: String?, @Field("courseId") courseId: String?): Call<Course>

    /** courseIds comma-separated. */
    @FormUrlEncoded
    @POST("SaveRecentCourses")
    fun saveRecentCourses(@Field("token") token: String?, @Field("courseIds") courseIds: String): Call<Void>

    @FormUrlEncoded
    @POST("GetExploreCategories")
    fun getExploreCategories(@Field("token") token: String?): Call<ExploreCategoryResponse>
}
