/*
 * Declares how text containing inline images becomes an Editable. measureInsertion returns
 * ImageSpanData, the same type fetchBitmapsAndBuildEditable takes as its requests, so its result
 * can feed that method directly. applyResharePost builds an Editable from a tokenized post body,
 * using the same text metrics type for scaling.
 */
package org.pelnenex.android.activity.compose.usecase

import android.text.Editable
import org.pelnenex.android.activity.compose.model.ImageSpanData
import org.pelnenex.android.activity.compose.model.TextMetricsForImageScaling
import org.pelnenex.android.activity.symbol.feed.model.TokenizedEntry

interface ImageTextUseCase {

    suspend fun measureInsertion(
        inserted: String,
        hasCharacterBeforeStart: Boolean,
        hasCharacterAfterEnd: Boolean
    ) : List<ImageSpanData>

    /**
     * Callers may omit truncate, and the default of false then applies.
     */
    suspend fun fetchBitmapsAndBuildEditable(
        imageRequests: List<ImageSpanData>,
        inserted: String?,
        textMetrics: TextMetricsForImageScaling,
        truncate: Boolean = false
    ) : Editable

    /**
     * Entries of tokenizedBody and the context may be null.
     */
    suspend fun applyResharePost(
        tokenizedBody: MutableList<TokenizedEntry?>,
        textMetrics: TextMetricsForImageScaling,
        context: ImageTextUseCaseImpl.Companion.ResharePostContext?
    ) : Editable
}
