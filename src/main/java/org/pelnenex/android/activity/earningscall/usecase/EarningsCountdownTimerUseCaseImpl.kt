/*
 * Maps remaining milliseconds through the domain mapper and picks a countdown tick interval from
 * how far away the start is.
 */
package org.pelnenex.android.activity.earningscall.usecase

import javax.inject.Inject
import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime

class EarningsCountdownTimerUseCaseImpl @Inject constructor(
    private val mapper: EarningsCallDomainMapper
): EarningsCountdownTimerUseCase {
    override suspend fun fetchRemainingTime(remainingTime: Long): EarningsCallRemainingTime =
        mapper.toRemainingTime(remainingTime)

    /**
     * The comparison is strict: 7,200,000 ms gives 30,000 ms ticks, while exactly 3,600,000 ms
     * gives 1,000 ms ticks.
     */
    override fun getRefreshInterval(startTimeDifference: Long): Long =
        if (startTimeDifference > 3_600_000L) 30_000L else 1_000L
}
