/*
 * Loads carousel data, typed as the general UIState rather than EarningsCarouselUIState.
 */
package org.pelnenex.android.activity.explore.earningscarousel.usecase

import org.pelnenex.android.activity.common.UIState

interface EarningsCarouselUseCase {
  suspend fun getEarningsCarouselDomain(): UIState
}
