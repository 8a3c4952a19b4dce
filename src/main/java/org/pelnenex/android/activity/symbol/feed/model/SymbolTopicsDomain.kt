/*
 * Groups a list of topics under one batch id and creation time.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class SymbolTopicsDomain(
    val batchId: String?,
    val createdAt: String?,
    val topics: List<SymbolTopicDomain>
)
