/*
 * Runs two timers and publishes their readings as LiveData tagged with the symbol.
 * startCountdownTimer counts a positive difference down with an Android CountDownTimer whose tick
 * interval comes from the use case, and it restarts on 1-second ticks once inside the final hour.
 * Each tick maps the remaining milliseconds on the IO dispatcher and posts the result.
 * startCountupTimer instead polls every 30 seconds through a main-looper Handler, advancing an
 * elapsed counter and posting its mapped value. Starting either timer cancels the countdown,
 * stopTimers clears both, and onCleared calls it so nothing fires after the ViewModel is gone.
 */
package org.pelnenex.android.activity.earningscall.viewmodel

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.pelnenex.android.activity.earningscall.model.EarningsCallRemainingTimeWithSymbol
import org.pelnenex.android.activity.earningscall.usecase.EarningsCountdownTimerUseCase

@HiltViewModel
class EarningsCallCountdownViewModel @Inject constructor(
    private val earningsCountdownTimerUseCase: EarningsCountdownTimerUseCase,
) : ViewModel() {

    /**
     * Only one countdown runs at a time, because every start path cancels the previous one first.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * onTick compares this with 30,000 to tell whether the countdown is still on the slow
     * schedule.
     */
    private var tickInterval: Long = 0L
    private var handler: Handler? = null
    /**
     * The runnable reschedules itself by reading this field, so it must be assigned before the
     * first post.
     */
    private lateinit var countUpPollingRunnable: Runnable
    /**
     * Milliseconds passed to the mapper on each poll.
     */
    private var countUpElapsed: Long = 0L

    private val countUpOffset = 60_000L
    private val pollDelay = 30_000L

    private val countdownTimeData = MutableLiveData<EarningsCallRemainingTimeWithSymbol>()
    private val countdownTime: LiveData<EarningsCallRemainingTimeWithSymbol> = countdownTimeData

    private val countUpTimeData = MutableLiveData<EarningsCallRemainingTimeWithSymbol>()
    private val countUpTime: LiveData<EarningsCallRemainingTimeWithSymbol> = countUpTimeData

    fun getCountdownTime() = countdownTime

    fun getCountUpTime() = countUpTime


    /**
     * Setting handler to null turns a running poll's handler?.postDelayed into a no-op, which ends
     * the count-up loop.
     */
    fun stopTimers() {
        countDownTimer?.cancel()
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    fun startCountdownTimer(symbol: String, startTimeDifference: Long) {

        countDownTimer?.cancel()
        // A zero or negative difference starts nothing, but the earlier countdown has already been
        // cancelled.
        if (startTimeDifference > 0L) {
            tickInterval = earningsCountdownTimerUseCase.getRefreshInterval(startTimeDifference)
            countDownTimer = object : CountDownTimer(startTimeDifference, tickInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    // onTick arrives on the main looper, but the mapping runs on IO, so the value
                    // must be published with postValue rather than setValue.
                    viewModelScope.launch(Dispatchers.IO) {
                        // Once within the last hour on the slow interval, restart with the remaining time so it ticks every second
                        if (millisUntilFinished <= 3_600_000L && tickInterval == 30_000L) {
                            // CountDownTimer must be created on a Looper thread, hence the hop to
                            // Main. The remaining time is at most one hour, which is not above the
                            // slow threshold, so the restart ticks every 1,000 ms and never restarts
                            // again. This tick posts nothing.
                            viewModelScope.launch(Dispatchers.Main) {
                                startCountdownTimer(symbol, millisUntilFinished)
                            }
                        }else {
                            val remainingTime = earningsCountdownTimerUseCase.fetchRemainingTime(millisUntilFinished)
                            countdownTimeData.postValue(EarningsCallRemainingTimeWithSymbol(symbol, remainingTime))
                        }
                    }
                }
                override fun onFinish() {
                    // This also clears any count-up handler, so a finished countdown leaves no
                    // polling behind.
                    stopTimers()
                }
            }.also { it.start() }
        }
    }

    private suspend fun processCountUpTimer(symbol: String) {
        // The counter advances before mapping, so every posted value is at least pollDelay past
        // the starting offset.
        countUpElapsed += pollDelay
        val remainingTime = earningsCountdownTimerUseCase.fetchRemainingTime(countUpElapsed)
        countUpTimeData.postValue(EarningsCallRemainingTimeWithSymbol(symbol, remainingTime))
    }

    fun startCountupTimer(symbol: String, startTimeDifference: Long) {
        countDownTimer?.cancel()

        // Example: startTimeDifference = -120,000 gives 120,000 + 60,000 = 180,000, and the
        // immediate poll below posts 210,000.
        countUpElapsed = -startTimeDifference + countUpOffset

        // Posts a reading at once, because the Handler's first run is pollDelay away.
        viewModelScope.launch(Dispatchers.IO) {
            processCountUpTimer(symbol)
        }

        // Pending posts on the old handler are removed before it is replaced, so an earlier loop
        // cannot keep running beside the new one.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())

        countUpPollingRunnable = object : Runnable {
            override fun run() {
                viewModelScope.launch(Dispatchers.IO) {
                    processCountUpTimer(symbol)
                }

                // Each run schedules the next one pollDelay later, giving a steady 30,000 ms
                // cadence until stopTimers runs.
                handler?.postDelayed(countUpPollingRunnable, pollDelay)
            }
        }

        handler?.postDelayed(countUpPollingRunnable, pollDelay)
    }

    override fun onCleared() {
        stopTimers()
        super.onCleared()
    }
}
