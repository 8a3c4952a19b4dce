/*
 * Describes one feature row by string resource, with flags for the divider line, info button and
 * header style, and a text color that defaults to white.
 */
package org.pelnenex.android.activity.subscriptions.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import org.pelnenex.android.R

data class SubscriptionFeatureData(
    @StringRes val featureDetail: Int,
    val hasLine: Boolean = true,
    val hasInfoButton: Boolean = false,
    val featureInfoType: FeatureInfoType? = null,
    val isHeader: Boolean = false,
    @ColorRes val textColor: Int = R.color.white
    ){
    /**
     * Lists the three kinds that featureInfoType can name; it defaults to null.
     */
    enum class FeatureInfoType {
        SOCIAL_SENTIMENT_DATA,
        EXPANDED_MARKET_LIST,
        ADVANCED_SEARCH,
    }
}
