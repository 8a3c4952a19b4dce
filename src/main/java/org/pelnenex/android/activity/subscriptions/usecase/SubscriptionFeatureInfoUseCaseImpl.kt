/*
 * Maps each subscription feature type to a pair of Android string resource ids, one for the title
 * and one for the description. The mapping is fixed, holds no state and does no I/O, even though
 * it is a suspending call.
 */
package org.pelnenex.android.activity.subscriptions.usecase

import javax.inject.Inject

import org.pelnenex.android.R
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData.FeatureInfoType.ADVANCED_SEARCH
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData.FeatureInfoType.EXPANDED_MARKET_LIST
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData.FeatureInfoType.SOCIAL_SENTIMENT_DATA
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureInfo

class SubscriptionFeatureInfoUseCaseImpl @Inject constructor() : SubscriptionFeatureInfoUseCase {

    override suspend fun getFeatureInfo(featureInfoType: SubscriptionFeatureData.FeatureInfoType): SubscriptionFeatureInfo {
        // The when is used as an expression with no else branch, so it must cover every
        // FeatureInfoType value. Adding a value without adding a branch here stops compilation.
        return when (featureInfoType) {
            SOCIAL_SENTIMENT_DATA -> {
                // Resource ids are returned rather than text, so the caller resolves them into
                // strings.
                SubscriptionFeatureInfo(
                    featureTitle = R.string.social_sentiment_data_title,
                    featureDescription = R.string.social_sentiment_data_desc,
                )
            }

            EXPANDED_MARKET_LIST -> {
                SubscriptionFeatureInfo(
                    featureTitle = R.string.expanded_market_list_title,
                    featureDescription = R.string.expanded_market_list_desc,
                )
            }

            ADVANCED_SEARCH -> {
                SubscriptionFeatureInfo(
                    featureTitle = R.string.advanced_search_title,
                    featureDescription = R.string.advanced_search_desc,
                )
            }
        }
    }
}
