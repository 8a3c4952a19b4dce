/*
 * Stores the trending filter choice through SharedPreferenceHelper and picks one of two keys from
 * the mode flag, so each mode keeps its own value. Every method derives its key the same way, so a
 * value set in one mode is never read or cleared in the other.
 */
package org.pelnenex.android.activity.home.trending.repository

import javax.inject.Inject
import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2

class TrendingPreferencesRepositoryImpl @Inject constructor(
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val featureFlagManagerV2: FeatureFlagManagerV2
) : TrendingPreferencesRepository {

    companion object {
        private const val FILTER_OPTION_KEY_PELNENEX = "filter_option_key_pelnenex"
        private const val FILTER_OPTION_KEY_CRYPTO = "filter_option_key_crypto"
    }

    /**
     * true selects the crypto key and false the other one; setFilterOption(x, true) followed by
     * getFilterOption(false) reads a different key and does not return x.
     */
    private fun getFilterOptionKey(isCryptoMode: Boolean): String {
        return if (isCryptoMode) {
            FILTER_OPTION_KEY_CRYPTO
        } else {
            FILTER_OPTION_KEY_PELNENEX
        }
    }

    /**
     * Unlike the setter and clearFilterOption, this is not suspend, so it can be called outside a
     * coroutine.
     */
    override fun getFilterOption(isCryptoMode: Boolean): String? {
        val key = getFilterOptionKey(isCryptoMode)
        return sharedPreferenceHelper.getString(key)
    }

    override suspend fun setFilterOption(filterOption: String, isCryptoTwitsMode: Boolean) {
        val key = getFilterOptionKey(isCryptoTwitsMode)
        sharedPreferenceHelper.putString(key, filterOption)
    }

    override suspend fun clearFilterOption(isCryptoMode: Boolean) {
        val key = getFilterOptionKey(isCryptoMode)
        sharedPreferenceHelper.remove(key)
    }
}
