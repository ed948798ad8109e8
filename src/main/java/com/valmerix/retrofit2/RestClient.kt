package com.valmerix.retrofit2

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {
    /** The backend's base URL comes from this system property; the default is this machine. */
    const val BASE_URL_PROPERTY = "valmerix.api.url"

    @JvmStatic
    fun getApiService(): ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}
