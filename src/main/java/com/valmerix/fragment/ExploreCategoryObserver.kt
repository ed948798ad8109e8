/*
 * Handles a single emission of the Explore categories data. It detaches itself first, then decides
 * from the last stored API call time whether to cache and show the response or ask the fragment to
 * refresh. A null response always leads to a refresh.
 */
package com.valmerix.fragment

import androidx.lifecycle.Observer
import com.valmerix.datamodels.ExploreCategoryResponse
import com.valmerix.viewmodels.DiscussTabViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ExploreCategoryObserver( private val fragment: ExploreFragment,private val viewModel: DiscussTabViewModel ) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        val exploreCategoryResponse = obj as ExploreCategoryResponse?
        viewModel.categoriesData.removeObservers(fragment.viewLifecycleOwner)
        if (exploreCategoryResponse != null) {
            val categoryApiCallDate: String = fragment.sharedPreferences
                .getString("EXPLORESCREENCATEGORY_API_CALL_DATE", "")
                .toString()
            if (categoryApiCallDate.isEmpty()) {
                ExploreFragment.cacheAndShow(fragment, exploreCategoryResponse)
            } else {
                // The stored time must match this pattern, or parse throws ParseException. toHours
                // truncates, so a call 5 h 59 min ago gives 5 and the response is shown, while 6 h
                // 0 min gives 6 and triggers a refresh.
                val cSdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                val date = cSdf.parse(categoryApiCallDate)
                val diff: Long = Date().time - date.time
                val hoursSinceCall = TimeUnit.MILLISECONDS.toHours(diff)
                if (hoursSinceCall < 6) {
                    ExploreFragment.cacheAndShow(fragment, exploreCategoryResponse)
                } else {
                    fragment.refreshCategories()
                }
            }
        } else {
            fragment.refreshCategories()
        }
    }
}
