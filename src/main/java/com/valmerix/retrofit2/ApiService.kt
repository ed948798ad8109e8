package com.valmerix.retrofit2

import com.valmerix.datamodels.DeviceCheckResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("CheckDeviceUseAllowed")
    fun checkDeviceUseAllowed(@FieldMap params: Map<String, String>): Call<DeviceCheckResponse>
}
