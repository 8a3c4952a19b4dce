/*
 * The two outcomes of loading the carousel: success carrying an EarningsCarouselDomain, or an
 * empty state with no data.
 */
package org.pelnenex.android.activity.explore.earningscarousel.domain

import org.pelnenex.android.activity.common.UIState

sealed class EarningsCarouselUIState : UIState {
  internal data class EarningsCarouselSuccess(val domain: EarningsCarouselDomain) : EarningsCarouselUIState()
  internal object EarningsCarouselEmpty : EarningsCarouselUIState()
}
