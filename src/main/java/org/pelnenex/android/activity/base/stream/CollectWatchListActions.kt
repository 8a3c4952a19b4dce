/*
 * Collects events from the article view model for a stream fragment and sends each one to its
 * handler: opening an article, adding a symbol to the watchlist, reporting ad interactions or
 * showing an error toast. Because collecting suspends, the caller has to launch this inside a
 * coroutine.
 */
package org.pelnenex.android.activity.base.stream

import org.pelnenex.android.activity.R
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.android.activity.articleviewer.uistate.ArticleDataUiState
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.symbol.feed.analytics.GAMAdType
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.util.extensions.showShortToast
import org.pelnenex.android.activity.util.extensions.showShortToastResource

internal suspend fun BaseStreamFragmentV2<*>.collectWatchListActions() {
    articleViewModel.events.collect {
        // Events that match no branch are ignored.
        when {
            // If the fragment has no activity, the click is dropped.
            it is ArticleDataUiState.ReadMoreClickEvent -> (activity as MainActivity?)?.openArticle(it.articleData)
            it is ArticleDataUiState.AddToWatchListClickEvent -> articleViewModel.addSymbolToWatchList(it.symbolToAdd, 0, it.campaignId)
            it is ArticleDataUiState.NativeAdClickEvent -> {
                // The redirect ad event is reported before the redirect URL is fetched, and only
                // the URL is filled in the metadata.
                onAdCampaignEvent(type = GAMAdType.REDIRECT)
                linkShortViewModel.fetchRedirectUrl(
                    LinkMetaDataDomain(
                        url = it.url,
                        null,
                        null,
                        null
                    )
                )
            }
            it is ArticleDataUiState.FollowUserClickEvent -> {
                articleViewModel.followUserFromAd(it.userId, it.campaignId)
                onAdCampaignEvent(type = GAMAdType.COMPANY_FOLLOW)
            }
            it is ArticleDataUiState.AdCampaignClickedEvent -> onAdTypesChanged(it.types, it.campaignId)
            it is ArticleDataUiState.ArticleDataError -> context.showShortToastResource(R.string.error_something_went_wrong)
            // When the throwable has no message, the generic error string is shown instead.
            it is UIState.Error -> context.showShortToast(
                it.throwable.message ?: getString(R.string.error_something_went_wrong)
            )
        }
    }

}
