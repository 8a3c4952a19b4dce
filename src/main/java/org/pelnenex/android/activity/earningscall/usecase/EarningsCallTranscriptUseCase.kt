/*
 * Contract for the transcript flow: reset local state, read what is shown, reveal fetched lines up
 * to a position, and fetch more history from a URL.
 */
package org.pelnenex.android.activity.earningscall.usecase

import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptDomain

interface EarningsCallTranscriptUseCase {
    fun resetTranscript(): UIState
    fun getTranscript(): EarningsCallTranscriptDomain
    suspend fun fetchTranscriptFrom(position: Long): UIState
    suspend fun getTranscriptHistory(url: String, reset: Boolean): UIState
}
