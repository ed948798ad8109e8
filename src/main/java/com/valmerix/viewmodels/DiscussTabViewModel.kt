/*
 * Builds the Explore categories once, with Gson, from JSON stored under CACHE_KEY in the given
 * preferences; the LiveData starts with that value and nothing here refreshes it.
 */
package com.valmerix.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.valmerix.datamodels.ExploreCategoryResponse

/** categoriesData: the cached Explore categories, null when none are cached. */
class DiscussTabViewModel(prefs: SharedPreferences) : ViewModel() {
    /**
     * When nothing is stored the string is null, and Gson returns null for null input.
     */
    val categoriesData = MutableLiveData<ExploreCategoryResponse?>(
        Gson().fromJson(prefs.getString(CACHE_KEY, null), ExploreCategoryResponse::class.java)
    )

    companion object {
        const val CACHE_KEY = "explore_categories"
    }
}
