/*
 * Loads the carousel by calling EarningsCallUseCase inside networkStateHandler.doGetData and
 * turning the result into an EarningsCarouselUIState. stopStreams runs first. If it returns false,
 * the result is Empty and no streams are fetched. Otherwise a non-empty success response is
 * filtered to EarningsCallEventStreamDomain and wrapped with a null joined symbol. An empty
 * response or any other state also gives Empty.
 */
package org.pelnenex.android.activity.explore.earningscarousel.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain
import org.pelnenex.android.activity.earningscall.uistate.EarningsCallUIState
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallUseCase
import org.pelnenex.android.activity.explore.earningscarousel.domain.EarningsCarouselDomain
import org.pelnenex.android.activity.explore.earningscarousel.domain.EarningsCarouselUIState
import org.pelnenex.android.activity.network.v2.NetworkStateHandler

class EarningsCarouselUseCaseImpl @Inject constructor(
  private val earningsCallUseCase: EarningsCallUseCase,
  private val networkStateHandler: NetworkStateHandler,
) : EarningsCarouselUseCase {

  override suspend fun getEarningsCarouselDomain(): UIState {

    return networkStateHandler.doGetData {
      // The stream fetch only happens after stopStreams reports true.
      if (!earningsCallUseCase.stopStreams()) {
        EarningsCarouselUIState.EarningsCarouselEmpty
      } else {
        when (val state = earningsCallUseCase.getEarningsCallEventStreams()) {
          is EarningsCallUIState.EarningsCallGetStreamsSuccess ->
            if (state.response.isNotEmpty()) {
              // Only elements of type EarningsCallEventStreamDomain are kept, so a response
              // holding none of them still yields a success with an empty list.
              EarningsCarouselUIState.EarningsCarouselSuccess(
                EarningsCarouselDomain(
                  carouselItems = state.response.filterIsInstance<EarningsCallEventStreamDomain>(),
                  joinedSymbol = null
                )
              )
            } else {
              EarningsCarouselUIState.EarningsCarouselEmpty
            }
          else -> EarningsCarouselUIState.EarningsCarouselEmpty
        }
      }
    }
  }
}
