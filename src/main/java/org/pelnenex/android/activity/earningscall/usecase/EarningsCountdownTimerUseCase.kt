/*
 * Declares how to map a remaining time in milliseconds to a domain value and choose a refresh
 * interval.
 */
package org.pelnenex.android.activity.earningscall.usecase

import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTime

interface EarningsCountdownTimerUseCase {
    suspend fun fetchRemainingTime(remainingTime: Long): EarningsCallRemainingTime
    fun getRefreshInterval(startTimeDifference: Long): Long
}
