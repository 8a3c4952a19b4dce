package org.pelnenex.android.activity.subscriptions.utils

import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData

/**
 * Interface that builds a [SubscriptionFeatureData]
 * list.
 */
interface SubscriptionMapper {

    /**
     * Builds a [SubscriptionFeatureData] list based on
     * whether character limit and advanced search are gated.
     * Gated features are listed before the sub header,
     * features that aren't gated are listed after it
     */
    fun buildFeatureList(characterLimitIsGated: Boolean, advancedSearchIsGated: Boolean): List<SubscriptionFeatureData>
}
