/*
 * Builds the earnings-call call-to-action state for one symbol. Inside the network handler's data
 * block it checks the feature flag, fetches the symbol with its price, filters the event stream by
 * supported type and the YouTube flag, and then has the mapper build the CTA data. The result is
 * Success with that data, NullStream when the stream is rejected or cannot be built, or Failure
 * when the feature is off, no response comes back, or the network call throws.
 */
package org.pelnenex.android.activity.earningscall.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventType
import org.pelnenex.android.activity.earningscall.model.supportedEventTypes
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import org.pelnenex.android.activity.util.extensions.orElseCompute

import timber.log.Timber

class EarningsCallSymbolWithDataUseCaseImpl @Inject constructor(
    private val earningsCallRepository: EarningsCallRepository,
    private val networkStateHandler: NetworkStateHandler,
    private val mapper: EarningsCallDomainMapper,
) : EarningsCallSymbolWithDataUseCase {

    /**
     * Logs the throwable's message, or "no message" when it has none, and maps every error to the
     * same Failure state that a disabled feature also returns.
     */
    private fun mapNetworkError(throwable: Throwable): UIState {
        val msg = throwable.message ?: "no message"
        Timber.tag("EarningsCallUseCaseImpl").i("getSymbolEarningsCallData - network error; %s", msg)
        return EarningsCallUIState.GetSymbolEarningsCallDataFailure
    }

    override suspend fun getSymbolEarningsCallData(
        symbolName: String
    ): UIState {
        // The first lambda receives a Throwable and turns it into a state through mapNetworkError,
        // and the second lambda holds the normal fetch.
        return networkStateHandler.doGetData({ mapNetworkError(it) }) {
            // A disabled feature short-circuits before any repository fetch.
            if (!earningsCallRepository.isEarningsCallEnabled()) {
                EarningsCallUIState.GetSymbolEarningsCallDataFailure
            } else {
                // A null response falls to the outer Failure fallback. A response whose stream is
                // filtered out, or whose CTA cannot be built, gets NullStream instead.
                earningsCallRepository.getSymbolWithPrice(symbolName)
                    ?.let { response ->
                        val youtubeEventsEnabled = earningsCallRepository.isYoutubeEventsOnSymbolCtasEnabled()
                        response.symbolData
                            ?.takeIf { cta ->
                                // Check for a supported event stream and the YouTube event filter
                                val eventStream = cta.symbolEventStream
                                // Example: a VIDEO_STREAM event passes only when YouTube events
                                // are enabled, and any other supported type passes whatever the
                                // flag. A null stream or an unsupported type is rejected.
                                eventStream != null &&
                                        eventStream.eventType in supportedEventTypes &&
                                        (
                                                youtubeEventsEnabled
                                                        ||
                                                        eventStream.eventType != EarningsCallEventType.VIDEO_STREAM
                                                )
                            }
                            ?.run {
                                // buildCta may return null, which skips Success and lands on the
                                // NullStream fallback.
                                mapper.buildCta(
                                    earningsCTA,
                                    symbolEventStream,
                                    priceData,
                                    symbol,
                                )?.let { data ->
                                    EarningsCallUIState.GetSymbolEarningsCallDataSuccess(data)
                                }
                            }
                            .orElseCompute { EarningsCallUIState.GetSymbolEarningsCallNullStream }
                    }
                    .orElseCompute { EarningsCallUIState.GetSymbolEarningsCallDataFailure }
            }
        }
    }
}
