package org.pelnenex.android.activity.linkshort.model

import org.pelnenex.android.activity.articleviewer.domain.ArticleData

/**
 * Where a resolved link should open, with an optional target URL and optional article data.
 */
data class LinkShortRedirectUrlDomain(
    val redirectionType: RedirectionType,
    val redirectUrl: String?,
    val isValidUrl: Boolean,
    val articleData: ArticleData?
)
