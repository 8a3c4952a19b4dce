/*
 * Marker interface with no members; MarketTimingUseCaseImpl implements it.
 */
package org.pelnenex.android.activity.market.usecase

interface MarketTimingUseCase
