package org.pelnenex.android.activity.subscriptions.utils

import javax.inject.Inject

import org.pelnenex.android.R
import org.pelnenex.android.activity.subscriptions.model.SubscriptionFeatureData

/**
 * Default implementation of [SubscriptionMapper]
 */
class SubscriptionMapperImpl @Inject constructor() : SubscriptionMapper {

    /**
     * Features always listed below the header
     */
    private val basicFeature = SubscriptionFeatureData(R.string.promotional_page_advanced_search, hasLine = false)
    private val socialSentimentFeature = SubscriptionFeatureData(
        R.string.promotional_page_social_sentiment_data,
        hasInfoButton = true,
        featureInfoType = SubscriptionFeatureData.FeatureInfoType.SOCIAL_SENTIMENT_DATA
    )
    private val expandedMarketFeature = SubscriptionFeatureData(
        R.string.promotional_page_expanded_markets_list,
        hasInfoButton = true,
        featureInfoType = SubscriptionFeatureData.FeatureInfoType.EXPANDED_MARKET_LIST
    )

    /**
     * Sub header that precedes the features which aren't gated
     */
    private val subheaderFeature = SubscriptionFeatureData(R.string.only_pro_plan, hasLine = false, isHeader = true, textColor = R.color.daniels_grey_900)

    /**
     * Header at the top of the feature list
     */
    private val headerFeature = SubscriptionFeatureData(R.string.all_pro_plan, hasLine = false, isHeader = true)

    /**
     * Features always listed at the end of the list
     */
    private val footerFeatureOne = SubscriptionFeatureData(R.string.promotional_page_all_premium_content, textColor = R.color.daniels_grey_900)
    private val footerFeatureTwo = SubscriptionFeatureData(R.string.promotional_page_ads_free_experience, textColor = R.color.daniels_grey_900)

    /**
     * Generating a SubscriptionFeatureData list based on whether the character limit and
     * advanced search are gated.
     * Gated features are placed before the sub header, the others after it.
     * Footer features are always added last.
     */
    override fun buildFeatureList(
        characterLimitIsGated: Boolean,
        advancedSearchIsGated: Boolean
    ): List<SubscriptionFeatureData> {
        // Fixed entries are shared instances reused on every call. Only the two flag-dependent
        // rows are created fresh each time.
        val featureList = mutableListOf<SubscriptionFeatureData>()

        // Order is header, three base features, gated rows, subheader, ungated rows, footers.
        featureList.add(headerFeature)
        featureList.add(basicFeature)
        featureList.add(socialSentimentFeature)
        featureList.add(expandedMarketFeature)
        // Gated rows keep the default text colour; only the gated advanced search row gets an info
        // button.
        if(characterLimitIsGated) featureList.add(SubscriptionFeatureData(R.string.promotional_page_50_char_split_count_limit))
        if(advancedSearchIsGated) featureList.add(
            SubscriptionFeatureData(
                featureDetail = R.string.promotional_page_advanced_search_2,
                hasInfoButton = true,
                featureInfoType = SubscriptionFeatureData.FeatureInfoType.ADVANCED_SEARCH
            )
        )
        // Rows after this header are drawn in daniels_grey_900, marking them as not gated.
        featureList.add(subheaderFeature)
        // Each flag adds its row exactly once, on one side of the subheader, so the list always
        // has 9 entries whatever the flags.
        if(!characterLimitIsGated) featureList.add(SubscriptionFeatureData(R.string.promotional_page_50_char_split_count_limit, textColor = R.color.daniels_grey_900))
        if(!advancedSearchIsGated) featureList.add(
            SubscriptionFeatureData(
                featureDetail = R.string.promotional_page_advanced_search_2,
                textColor = R.color.daniels_grey_900
            )
        )
        // Footers come last regardless of flags.
        featureList.add(footerFeatureOne)
        featureList.add(footerFeatureTwo)
        return featureList
    }
}
