/*
 * Holds the transcript screen's state: the transcript URL lives in the SavedStateHandle, loaded
 * data reaches the view as UIState through one LiveData, and visibility goes through a separate
 * Boolean LiveData. Loading history also starts two loops on the main looper. Every 250 ms one
 * reads the player position and posts the transcript from that point. Every 5000 ms the other
 * reloads history for the stored URL without posting the result. clearTranscript and onCleared
 * stop both loops, and startPolling creates them only when none exist, so repeated loads do not
 * stack extra loops.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.common.SingleLiveData
import org.pelnenex.android.activity.common.UIState
import org.pelnenex.android.activity.earningscall.model.transcripts.EarningsCallTranscriptDomain
import org.pelnenex.android.activity.earningscall.service.MediaControllerManager
import org.pelnenex.android.activity.earningscall.usecase.EarningsCallTranscriptUseCase

/**
 * Transcript feature's ViewModel
 */
@HiltViewModel
class EarningsCallTranscriptViewModel @Inject constructor(
    private val transcriptUseCase: EarningsCallTranscriptUseCase,
    private val state: SavedStateHandle
) : ViewModel() {
    private val mediaPollingIntervalMs: Long = 250L
    private val transcriptPollingIntervalMs: Long = 5000L

    private var mediaHandler: Handler? = null
    private var transcriptHandler: Handler? = null

    private val hiddenState: MutableLiveData<Boolean> = MutableLiveData()
    val hidden: LiveData<Boolean> = hiddenState

    /**
     * The history load and every 250 ms position poll all post into this one state, so the last
     * post wins.
     */
    private val mutableTranscriptState = SingleLiveData<UIState>()
    val transcriptState: LiveData<UIState> = mutableTranscriptState

    private lateinit var mediaPollingRunnable: Runnable
    private lateinit var transcriptPollingRunnable: Runnable

    /**
     * Read from the use case on each access rather than kept here.
     */
    val transcript: EarningsCallTranscriptDomain?
        get() = transcriptUseCase.getTranscript()

    val transcriptUrl: String?
        get() = state["transcript_url"]

    /**
     * Polling stops first so that no poll posts over the reset state once it is published.
     */
    fun clearTranscript() {
        cancelPolling()
        mutableTranscriptState.postValue(transcriptUseCase.resetTranscript())
        state["transcript_url"] = null
        setHidden(true)
    }

    /**
     * Polling starts before the load, so the first position poll may run before history arrives.
     */
    fun getTranscriptHistory(url: String, setPosition: Boolean) {
        startPolling()
        viewModelScope.launch(context = Dispatchers.IO) {
            val transcriptData = transcriptUseCase.getTranscriptHistory(url, setPosition)
            mutableTranscriptState.postValue(transcriptData)
        }
    }

    fun cancelPolling() {
        // Passing null removes every pending runnable on the handler. Nulling the handler turns
        // the reschedule call inside a running poll into a no-op, which ends the loop.
        mediaHandler?.removeCallbacksAndMessages(null)
        mediaHandler = null

        transcriptHandler?.removeCallbacksAndMessages(null)
        transcriptHandler = null
    }

    fun setHidden(isHidden: Boolean) {
        hiddenState.postValue(isHidden)
    }

    fun setTranscriptUrl(transcriptUrl: String) {
        state["transcript_url"] = transcriptUrl
    }

    /**
     * Starts media position and transcript polling
     */
    private fun startPolling() {
        // Only the transcript handler is checked, but both handlers are created here and cleared
        // together, so one check covers both.
        if (transcriptHandler == null) {
            mediaHandler = Handler(Looper.getMainLooper())
            mediaPollingRunnable = Runnable { pollMediaPosition() }
            mediaHandler?.postDelayed(mediaPollingRunnable, mediaPollingIntervalMs)

            transcriptHandler = Handler(Looper.getMainLooper())
            transcriptPollingRunnable = Runnable { pollTranscript() }
            transcriptHandler?.postDelayed(transcriptPollingRunnable, transcriptPollingIntervalMs)
        }
    }

    private fun pollMediaPosition() {
        // Read on the main thread, where this runnable runs, before the work moves to IO.
        val currentPosition = MediaControllerManager.getCurrentPosition()

        viewModelScope.launch(Dispatchers.IO) {
            mutableTranscriptState.postValue(transcriptUseCase.fetchTranscriptFrom(currentPosition))
        }

        // The runnable reschedules itself, giving a fixed 250 ms gap between polls.
        mediaHandler?.postDelayed(mediaPollingRunnable, mediaPollingIntervalMs)
    }

    private fun pollTranscript() {
        val transcriptUrl: String? = state["transcript_url"]

        // Returning without rescheduling stops the 5-second loop while the media loop keeps
        // running.
        if (transcriptUrl == null) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // The returned state is discarded, unlike in getTranscriptHistory.
            transcriptUseCase.getTranscriptHistory(transcriptUrl, reset = false)
        }

        transcriptHandler?.postDelayed(transcriptPollingRunnable, transcriptPollingIntervalMs)
    }

    override fun onCleared() {
        cancelPolling()
    }

    companion object
}
