/*
 * Lists, as a sealed hierarchy, the outcomes the article-viewer UI can receive: five click events,
 * each carrying the values needed to act on it, plus the stateless ArticleDataError and Ignored
 * singletons. A when over this type can be exhaustive without an else branch.
 */
package org.pelnenex.android.activity.articleviewer.uistate

import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.UIState

sealed class ArticleDataUiState : UIState {

    /**
     * These subclasses are internal, so only this module can build or match them, although the
     * base type is public.
     */
    internal data class ReadMoreClickEvent(
        val articleData: ArticleData
    ) : ArticleDataUiState()

    internal data class AddToWatchListClickEvent(
        val symbolToAdd: String,
        val position: Int,
        val pageSymbol: String?,
        val campaignId: String?
    ) : ArticleDataUiState()

    internal data class NativeAdClickEvent(
        val url: String
    ) : ArticleDataUiState()

    internal data class AdCampaignClickedEvent(
        val types: List<String>,
        val campaignId: String?
    ) : ArticleDataUiState()

    internal data class FollowUserClickEvent(
        val userId: Int,
        val campaignId: String?
    ) : ArticleDataUiState()

    internal object ArticleDataError : ArticleDataUiState()

    internal object Ignored : ArticleDataUiState()
}
