/*
 * onViewCreated takes the main preferences, builds a DiscussTabViewModel on them and observes its
 * categoriesData with an ExploreCategoryObserver that holds this fragment. refreshCategories asks
 * the backend, records the call time and passes a non-null answer to cacheAndShow. cacheAndShow
 * stores the JSON under DiscussTabViewModel.CACHE_KEY and fills the list. Both need
 * sharedPreferences, so neither may run before onViewCreated.
 */
package com.valmerix.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.valmerix.datamodels.ExploreCategoryResponse
import com.valmerix.retrofit2.APIError
import com.valmerix.retrofit2.ResponseResolver
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppSessionUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The Explore screen: the category names, from the cache while it is fresh (see
 * ExploreCategoryObserver), else from the backend.
 */
class ExploreFragment : Fragment() {
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The whole view is one ListView, which cacheAndShow casts requireView to when it sets the
     * adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws a NullPointerException unless LearnDiscoverActivity has set AppSessionUtil.prefs
        // first.
        sharedPreferences = AppSessionUtil.prefs!!
        val viewModel = DiscussTabViewModel(sharedPreferences)
        viewModel.categoriesData.observe(viewLifecycleOwner, ExploreCategoryObserver(this, viewModel))
    }

    /** Asks the backend, stores the call's time and shows the answer. */
    fun refreshCategories() {
        val token = UserCacheManager(requireContext()).getToken()
        // token.toString() turns a null token into "null" for the log key.
        RestClient.getApiService().getExploreCategories(token).enqueue(object :
            ResponseResolver<ExploreCategoryResponse>(requireActivity(), "GetExploreCategories", token.toString()) {
            override fun success(response: ExploreCategoryResponse?) {
                // The time is written on every 2xx answer, even one with no body, in "yyyy-MM-dd
                // HH:mm" form, whose first ten characters give the day.
                sharedPreferences.edit().putString("EXPLORESCREENCATEGORY_API_CALL_DATE",
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(Date())).apply()
                if (response != null) cacheAndShow(this@ExploreFragment, response)
            }

            // A failed call changes neither the stored time nor the list.
            override fun onError(error: APIError) {}
        })
    }

    companion object {
        /** Keeps the response as the cached categories and shows their names. */
        @JvmStatic
        fun cacheAndShow(fragment: ExploreFragment, response: ExploreCategoryResponse) {
            fragment.sharedPreferences.edit().putString(DiscussTabViewModel.CACHE_KEY, Gson().toJson(response)).apply()
            // A missing category list shows as an empty list.
            val names = response.getCategories().orEmpty().map { it.getName() }
            (fragment.requireView() as ListView).adapter =
                ArrayAdapter(fragment.requireContext(), android.R.layout.simple_list_item_1, names)
        }
    }
}
