/*
 * Reports short-link clicks and resolves where tapped links should open, with the repository's
 * short-link flag steering both. Each postLinkDataIfRequired overload checks the flag and builds a
 * LinkCLickedModel from the current user or from blank fields. It then confirms a short link is
 * present and passes its id to postShortLinkClickedData, which calls the repository through
 * NetworkStateHandler. getRedirectUrl chooses between the article viewer, an in-app deeplink and
 * the external browser. selectLinkMetaData finds which of a message's links a matched string
 * belongs to.
 */
package org.pelnenex.android.activity.linkshort.usecase

import javax.inject.Inject
import android.net.Uri
import android.webkit.URLUtil
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.articleviewer.domain.ArticleData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.common.model.GenericApiResponse
import org.pelnenex.android.activity.linkshort.extractShortLinkId
import org.pelnenex.android.activity.linkshort.getFirstLinkShortId
import org.pelnenex.android.activity.linkshort.hasShortLinkInFirstLink
import org.pelnenex.android.activity.linkshort.isShortLink
import org.pelnenex.android.activity.linkshort.model.LinkCLickedModel
import org.pelnenex.android.activity.linkshort.model.LinkShortRedirectUrlDomain
import org.pelnenex.android.activity.linkshort.model.RedirectionType
import org.pelnenex.android.activity.linkshort.model.SelectedLinkMetaDataDomain
import org.pelnenex.android.activity.linkshort.repository.LinkShortRepository
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.util.extensions.orElseCompute

class LinkShortUseCaseImpl @Inject constructor(
    private val linkShortRepo: LinkShortRepository,
    private val networkStateHandler: NetworkStateHandler
): LinkShortUseCase {

    private companion object {
        private fun userIdNullLabel(): String = "id null"
        private fun userEmailNullLabel(): String = "email null"
        /**
         * Click payload for when no user is signed in, with an empty id and email. toInt keeps
         * only the low 32 bits, so 4294967297 becomes 1.
         */
        private fun createLinkClickedModel(messageId: Long): LinkCLickedModel {
            return LinkCLickedModel(
                user_id = "",
                user_email = "",
                post_id = messageId.toInt()
            )
        }
        private fun toErrorState(throwable: Throwable): UIState = UIState.Error(throwable)
        private fun isAppSiteHost(url: String): Boolean {
            val host = Uri.parse(url).host ?: return false
            return host.equals("tradersocial.example", true) || host.endsWith(".tradersocial.example", true)
        }
    }

    override suspend fun postLinkDataIfRequired(
        messageId: Long,
        shortenedUrl: String
    ) {
        if (!linkShortRepo.isShortLinkEnabled()) {
            return
        }

        // A signed-in user reports their id and email, with the null labels substituted through
        // orElseCompute. With no user, the anonymous payload from createLinkClickedModel is used.
        val model = STApplication.getCurrentUser()?.let { user ->
            LinkCLickedModel(
                user_id = user.id.toString().orElseCompute { userIdNullLabel() },
                user_email = user.email.orElseCompute { userEmailNullLabel() },
                post_id = messageId.toInt()
            )
        }.orElseCompute {
            createLinkClickedModel(messageId)
        }

        if (!isShortLink(shortenedUrl)) {
            return
        }
        val linkShortId = extractShortLinkId(shortenedUrl)
        postShortLinkClickedData(
            linkid = linkShortId,
            data = model,
        )
    }

    override suspend fun postLinkDataIfRequired(message: Message) {
        if (!linkShortRepo.isShortLinkEnabled()) {
            return
        }

        // Same payload rules as the URL overload, but the post id comes from the message and the
        // current user is read again for each field.
        val model = if (STApplication.getCurrentUser() != null) {
            LinkCLickedModel(
                user_id = STApplication.getCurrentUser()?.id?.toString().orElseCompute { userIdNullLabel() },
                user_email = STApplication.getCurrentUser()?.email.orElseCompute { userEmailNullLabel() },
                post_id = message.id.toInt()
            )
        } else {
            LinkCLickedModel(
                user_id = "",
                user_email = "",
                post_id = message.id.toInt()
            )
        }

        // Both the decision and the posted id come from the message's first link, through
        // hasShortLinkInFirstLink and getFirstLinkShortId.
        if (!hasShortLinkInFirstLink(message)) {
            return
        }

        val linkShortId = getFirstLinkShortId(message)
        postShortLinkClickedData(
            linkid = linkShortId,
            data = model,
        )
    }

    override suspend fun getRedirectUrl(linkMetaDataDomain: LinkMetaDataDomain?): LinkShortRedirectUrlDomain {
        val slEnabled = linkShortRepo.isShortLinkEnabled()
        // With the feature on, the shortened URL is opened; with it off, the plain URL is. Null
        // metadata leaves both this and redirectionURL null.
        val slNoFallback = if (slEnabled) linkMetaDataDomain?.shortenedUrl else linkMetaDataDomain?.url
        val redirectionURL = linkMetaDataDomain?.url
        // Links to the app's own site are handled in-app instead of the external browser
        val isLinkFromST = !redirectionURL.isNullOrEmpty() && isAppSiteHost(redirectionURL)
        // A null or empty url always takes the external-browser branch, where URLUtil.isValidUrl
        // reports false for a null slNoFallback.
        return when {
            isLinkFromST -> {
                when {
                    redirectionURL.contains("/news-articles/")
                            || redirectionURL.contains("/news/")
                            || redirectionURL.contains("/web-stories/")
                    -> {
                        LinkShortRedirectUrlDomain(
                            redirectionType = RedirectionType.ARTICLE_VIEWER,
                            redirectUrl = slNoFallback,
                            isValidUrl = URLUtil.isValidUrl(slNoFallback),
                            articleData = ArticleData(
                                url = redirectionURL
                            )
                        )
                    }
                    else -> {
                        // Other in-app paths are deep-linked with the full url and never the
                        // shortened one, whatever the feature flag says.
                        LinkShortRedirectUrlDomain(
                            redirectionType = RedirectionType.DEEPLINK_ST_URL,
                            redirectUrl = redirectionURL,
                            isValidUrl = URLUtil.isValidUrl(redirectionURL),
                            articleData = null,
                        )
                    }
                }
            }
            else -> {
                LinkShortRedirectUrlDomain(
                    redirectionType = RedirectionType.EXTERNAL_BROWSER,
                    redirectUrl = slNoFallback,
                    isValidUrl = URLUtil.isValidUrl(slNoFallback),
                    articleData = null,
                )
            }
        }
    }

    /**
     * Picks the first link, in list order, whose url, shortenedUrl or shortenedExpandedUrl
     * contains match ignoring case. If none does, the link metadata is null. An empty match hits
     * the first entry with any non-null field.
     */
    override suspend fun selectLinkMetaData(
        match: String,
        messageMetaDataDomain: MessageMetaDataDomain
    ): SelectedLinkMetaDataDomain {
        return SelectedLinkMetaDataDomain(
            messageMetaDataDomain = messageMetaDataDomain,
            linkMetaDataDomain = messageMetaDataDomain.listOfLinkMetaDataDomain.firstOrNull {
                it.url?.contains(match, true) == true
                        || it.shortenedUrl?.contains(match, true) == true
                        || it.shortenedExpandedUrl?.contains(match, true) == true
            }
        )
    }

    /**
     * The repository result is wrapped in UIState.Success, and toErrorState is handed to doGetData
     * to turn a throwable into UIState.Error. Both postLinkDataIfRequired overloads discard the
     * returned state.
     */
    suspend fun postShortLinkClickedData(
        linkid: String,
        data: LinkCLickedModel
    ): UIState {
        return networkStateHandler.doGetData({ toErrorState(it) }) {
            UIState.Success(linkShortRepo.postShortLinkClicked(linkid, data))
        }
    }
}
