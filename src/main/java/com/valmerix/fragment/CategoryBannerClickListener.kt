/*
 * Handles one tap on the category banner for the fragment; the hiding branch also saves the
 * removeCategoryBannerShown flag, so the dismissal is kept in preferences beyond this view.
 */
package com.valmerix.fragment

import android.view.View
import com.valmerix.util.CommonUtil

class CategoryBannerClickListener(
    private val fragment: LearnFragmentNew,
    private val mode: Int, // 0 = banner action via CommonUtil, otherwise remove category banner
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            CommonUtil.handleBannerClick(fragment.requireActivity(), fragment.sharedPreferences!!)
        } else
        {
            fragment.binding.categoryBanner.card.visibility = View.GONE
            fragment.sharedPreferences!!.edit().putBoolean("removeCategoryBannerShown", true).apply()
        }

    }
}
