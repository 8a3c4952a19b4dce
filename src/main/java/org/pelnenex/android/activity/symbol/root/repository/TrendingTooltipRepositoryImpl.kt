package org.pelnenex.android.activity.symbol.root.repository

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper

/**
 * Holds a SharedPreferenceHelper but exposes no members of its own.
 */
class TrendingTooltipRepositoryImpl(
    private val sharedPreferenceHelper: SharedPreferenceHelper
) : TrendingTooltipRepository {

    companion object {}
}
