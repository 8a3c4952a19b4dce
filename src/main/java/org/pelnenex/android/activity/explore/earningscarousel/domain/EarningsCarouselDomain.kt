/*
 * Pairs the carousel's event streams with an optional joined symbol; it is carried inside the
 * success UI state.
 */
package org.pelnenex.android.activity.explore.earningscarousel.domain

import org.pelnenex.android.activity.earningscall.model.EarningsCallEventStreamDomain

internal data class EarningsCarouselDomain(
  val carouselItems: List<EarningsCallEventStreamDomain>,
  val joinedSymbol: String?
)
