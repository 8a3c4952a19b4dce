package org.pelnenex.android.activity.home.customviews.indexview.usecase

import org.pelnenex.android.activity.common.UIState

/**
 * Callers get a UIState that the view handler renders as loading, success or error.
 */
internal interface IndexUseCase {
    /**
     * Loads the index symbols together with their latest prices.
     */
    suspend fun getIndices(): UIState
}
