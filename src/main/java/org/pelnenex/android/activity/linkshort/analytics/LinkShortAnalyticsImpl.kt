/*
 * Reports a short-link click to the analytics manager as one named event with an attribute map.
 * The two entry points build the same keys from different inputs: feed metadata domain objects, or
 * a message's first link. Each one returns early unless its feature switch is on and the URL
 * matches the environment's short-link prefix, and the two read that switch from different
 * sources. Missing values become placeholder strings, so every key is always present. The context
 * and location values depend on the fragment title.
 */
package org.pelnenex.android.activity.linkshort.analytics

import javax.inject.Inject
import org.pelnenex.android.activity.activity.STApplication
import org.pelnenex.android.activity.analytics.AnalyticsEvent
import org.pelnenex.android.activity.analytics.AnalyticsManager
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManager
import org.pelnenex.android.activity.linkshort.extractDomain
import org.pelnenex.android.activity.linkshort.extractShortLinkId
import org.pelnenex.android.activity.linkshort.getFirstLinkShortId
import org.pelnenex.android.activity.linkshort.hasShortLinkInFirstLink
import org.pelnenex.android.activity.linkshort.isShortLink
import org.pelnenex.android.activity.linkshort.repository.LinkShortRepository
import org.pelnenex.android.activity.model.Message
import org.pelnenex.android.activity.symbol.feed.model.LinkMetaDataDomain
import org.pelnenex.android.activity.symbol.feed.model.MessageMetaDataDomain
import org.pelnenex.android.activity.util.CommonAnalyticsConstants
import org.pelnenex.android.activity.util.FragmentTitleForAnalytics
import org.pelnenex.android.activity.util.SymbolRootAnalyticsConstants
import org.pelnenex.android.activity.util.extensions.orElseCompute

class LinkShortAnalyticsImpl @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val linkShortRepository: LinkShortRepository
) : LinkShortAnalytics {

    override suspend fun postLinkAnalytics(
        messageMetaDataDomain: MessageMetaDataDomain,
        linkMetaDataDomain: LinkMetaDataDomain,
        fragmentTitle: String
    ) {
        // Both the repository switch and the prefix test must pass, otherwise nothing is tracked.
        if (!linkShortRepository.isMparticleLinkShortEnabled() || !isShortLink(linkMetaDataDomain.shortenedUrl)) {
            return
        }

        // A linked map keeps insertion order, so the attributes reach trackEvent in the order they
        // are written below.
        val attrMap = linkedMapOf<String, Any>()
        attrMap[LinkShortAnalyticsAttribute.LINK_ID.attr] =
            extractShortLinkId(linkMetaDataDomain.shortenedUrl)
        attrMap[LinkShortAnalyticsAttribute.CLICKED_BY_USER_ID.attr] =
            STApplication.getCurrentUser()?.id?.toString().orElseCompute { "User is null" }
        attrMap[LinkShortAnalyticsAttribute.POSTED_BY_USER_ID.attr] =
            "${messageMetaDataDomain.userId}"
        attrMap[LinkShortAnalyticsAttribute.POST_ID.attr] = "${messageMetaDataDomain.messageId}"
        attrMap[LinkShortAnalyticsAttribute.ORIGINAL_LINK.attr] =
            linkMetaDataDomain.url ?: "nullUrl"
        attrMap[LinkShortAnalyticsAttribute.SHORT_LINK.attr] =
            linkMetaDataDomain.shortenedUrl ?: "nullUrl"
        attrMap[LinkShortAnalyticsAttribute.LINK_DOMAIN.attr] =
            linkMetaDataDomain.sourceWebsite
                ?.run { extractDomain(this) }
                .orElseCompute { "website source null" }

        // The symbol feed and base stream titles both map context and location to the symbol page.
        // Any other title is stored as the context, with the home page as the location.
        if (fragmentTitle == FragmentTitleForAnalytics.SYMBOl_FEEDS_FRAGMENT.value || fragmentTitle == FragmentTitleForAnalytics.BASE_STREAM_FRAGMENT.value) {
            attrMap[CommonAnalyticsConstants.CONTEXT.value] = SymbolRootAnalyticsConstants.SYMBOL_PAGE.value
            attrMap[CommonAnalyticsConstants.LOCATION.value] = SymbolRootAnalyticsConstants.SYMBOL_PAGE.value
        } else {
            attrMap[CommonAnalyticsConstants.CONTEXT.value] = fragmentTitle
            attrMap[CommonAnalyticsConstants.LOCATION.value] = CommonAnalyticsConstants.HOME_PAGE.value
        }

        // Sent only after every key is set, with the same event name and "Media" argument as the
        // message-based path.
        analyticsManager.trackEvent(
            AnalyticsEvent(LinkShortAnalyticsEvent.IN_STREAM_CLICKED.event, attrMap, "Media")
        )
    }

    override suspend fun postLinkClickAnalytics(message: Message, fragmentTitle: String) {
        // Here the switch comes from the FeatureFlagManager singleton rather than the repository.
        // The link check also rejects null or empty link lists, so the links[0] reads below only
        // run when a first link exists.
        if (!FeatureFlagManager.instance.mparticleShortlinkEnabled || !hasShortLinkInFirstLink(
                message
            )
        ) {
            return
        }

        val attrMap = linkedMapOf<String, Any>()
        // Past the gate, the first link's short URL is non-null, so this is the segment after its
        // last slash.
        attrMap[LinkShortAnalyticsAttribute.LINK_ID.attr] = getFirstLinkShortId(message)
        attrMap[LinkShortAnalyticsAttribute.CLICKED_BY_USER_ID.attr] =
            STApplication.getCurrentUser()?.id?.toString().orElseCompute { "User is null" }
        attrMap[LinkShortAnalyticsAttribute.POSTED_BY_USER_ID.attr] =
            message.user.id?.toString().orElseCompute { "nullID" }
        // The message id is stored as it is, while the metadata path stores a string.
        attrMap[LinkShortAnalyticsAttribute.POST_ID.attr] = message.id
        attrMap[LinkShortAnalyticsAttribute.ORIGINAL_LINK.attr] =
            message.links?.let { it[0]?.url.orElseCompute { "nullUrl" } }.orElseCompute { "null Link" }
        attrMap[LinkShortAnalyticsAttribute.SHORT_LINK.attr] =
            message.links?.let { it[0]?.shortenedUrl.orElseCompute { "nullUrl" } }.orElseCompute { "null Link" }
        attrMap[LinkShortAnalyticsAttribute.LINK_DOMAIN.attr] =
            extractDomain(message.links?.let { it[0]?.source?.website.orElseCompute { "website source null" } }
                .orElseCompute { "null Link" })

        // Uses the same title mapping as the metadata path.
        if (fragmentTitle == FragmentTitleForAnalytics.SYMBOl_FEEDS_FRAGMENT.value || fragmentTitle == FragmentTitleForAnalytics.BASE_STREAM_FRAGMENT.value) {
            attrMap[CommonAnalyticsConstants.CONTEXT.value] = SymbolRootAnalyticsConstants.SYMBOL_PAGE.value
            attrMap[CommonAnalyticsConstants.LOCATION.value] = SymbolRootAnalyticsConstants.SYMBOL_PAGE.value
        } else {
            attrMap[CommonAnalyticsConstants.CONTEXT.value] = fragmentTitle
            attrMap[CommonAnalyticsConstants.LOCATION.value] = CommonAnalyticsConstants.HOME_PAGE.value
        }

        analyticsManager.trackEvent(
            AnalyticsEvent(LinkShortAnalyticsEvent.IN_STREAM_CLICKED.event, attrMap, "Media")
        )
    }
}
