package org.pelnenex.android.activity.compose.usecase

import android.text.SpannableStringBuilder
import org.pelnenex.android.activity.compose.model.TextMetricsForImageScaling

interface ImageTextUseCase {

    /**
     * The two flags tell whether text already sits right before or right after the insertion
     * point.
     */
    suspend fun measureInsertion(
        inserted: String,
        hasCharacterBeforeStart: Boolean,
        hasCharacterAfterEnd: Boolean
    ) : insertTextWithThumbnailResult

    /**
     * The declared return type is Any, so callers must check the type. truncate is false unless
     * set.
     */
    suspend fun fetchBitmapsAndBuildEditable(
        imageRequests: List<SymbolImageRequest>,
        inserted: String,
        textMetrics: TextMetricsForImageScaling,
        truncate: Boolean = false
    ) : Any

    suspend fun applyResharePost(
        tokenizedBody: List<PostSplitText>,
        textMetrics: TextMetricsForImageScaling,
        context: ImageTextUseCaseImpl.Companion.ResharePostContext
    ) : SpannableStringBuilder
}
