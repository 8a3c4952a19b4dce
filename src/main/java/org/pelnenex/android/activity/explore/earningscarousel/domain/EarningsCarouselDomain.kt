package org.pelnenex.android.activity.explore.earningscarousel.domain

/**
 * Built by EarningsCarouselUseCaseImpl with joinedSymbol always null.
 */
internal data class EarningsCarouselDomain(
  val carouselItems: List<Any>,
  val joinedSymbol: String?
)
