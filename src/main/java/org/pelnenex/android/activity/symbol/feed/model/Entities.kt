/*
 * Optional attachments of a post; every field is nullable, so media may be null rather than empty.
 */
package org.pelnenex.android.activity.symbol.feed.model

import androidx.annotation.Keep

@Keep
data class Entities(
    val media: List<MediaEntity>?,
    val sentiment: SentimentEntity?,
    val chart: ChartEntity?,
    val giphy: GiphyEntity?,
    val discussable: DiscussableEntity?
)
