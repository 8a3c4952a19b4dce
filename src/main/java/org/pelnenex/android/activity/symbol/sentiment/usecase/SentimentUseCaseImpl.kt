/*
 * Turns sentiment repository calls into UI states. Each method runs its fetch inside
 * NetworkStateHandler.doGetData and passes DateUtilsV2's endDate. A non-null result is wrapped as
 * UIState.Success, and otherwise a UIState.ServerError is built.
 */
package org.pelnenex.android.activity.symbol.sentiment.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.DateUtilsV2
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.symbol.sentiment.model.toModel
import org.pelnenex.android.activity.symbol.sentiment.repository.SentimentRepository
import org.pelnenex.android.activity.util.extensions.orElseCompute

class SentimentUseCaseImpl @Inject constructor(
    private val sentimentRepository: SentimentRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val dateUtilsV2: DateUtilsV2
) : SentimentUseCase {

    override suspend fun getSentimentData(symbol: String, zoom: String): Any? {
        // Failures are mapped straight to UIState.Error instead of the handler's default mapping
        return networkStateHandler.doGetData({ UIState.Error(it) }) {
            val sentimentData = sentimentRepository.getSentimentData(
                symbol,
                zoom,
                dateUtilsV2.endDate
            )

            // The chart response is wrapped unchanged. The orElseCompute block supplies
            // ServerError as the alternative to Success.
            val uiState = sentimentData
                ?.let { UIState.Success(it) }
                .orElseCompute { UIState.ServerError() }

            // The block's last expression is the value handed back through doGetData.
            uiState
        }
    }

    override suspend fun getSentimentDetails(symbol: String): Any? {
        // No error mapper is passed here, so failures go through doGetData's default mapping,
        // unlike getSentimentData.
        return networkStateHandler.doGetData {
            val sentimentData = sentimentRepository.getSentimentDetails(
                symbol,
                dateUtilsV2.endDate
            )
            // Detail responses are converted with toModel before wrapping, while chart responses
            // stay raw.
            val uiState = sentimentData
                ?.let { UIState.Success(it.toModel()) }
                .orElseCompute { UIState.ServerError() }

            uiState
        }
    }
}
