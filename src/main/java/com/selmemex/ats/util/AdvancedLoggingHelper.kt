/*
 * Sends debug records to a remote endpoint described by the configuration's advanced logging
 * settings, with a Mutex so one call runs at a time. logDebugData rebuilds the URL and client only
 * when those settings change, queues records that arrive without a configuration, and sends only
 * while logging is enabled; sendLog flushes the queue first.
 */
package com.selmemex.ats.util

import android.util.Log
import com.selmemex.ats.communication.RetrofitClient
import com.selmemex.ats.model.AdvancedLogging
import com.selmemex.ats.model.Configuration
import com.selmemex.ats.model.DebugData
import java.net.ConnectException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AdvancedLoggingHelper {
    private var advancedLogging: AdvancedLogging? = null
    private lateinit var url: String
    private val pendingLogs = mutableListOf<DebugData>()
    private val mutex = Mutex()
    private lateinit var retrofitClient: RetrofitClient

    /**
     * If a send throws, the list is not cleared and the exception reaches sendLog, so the whole
     * queue is tried again on the next send.
     */
    private suspend fun sendCachedLogs() {
        pendingLogs.forEach {
            retrofitClient.debugDataService.sendDebugData(it, url)
        }

        pendingLogs.clear()
    }

    /**
     * Failures are logged, not rethrown.
     */
    private suspend fun sendLog(debugData: DebugData) {
        try {
            if (pendingLogs.isNotEmpty()) sendCachedLogs()
            retrofitClient.debugDataService.sendDebugData(debugData, url)
        } catch (e: ConnectException) {
            Log.e(this::class.java.simpleName, e.localizedMessage, e)
        } catch (e: Exception) {
            Log.e(this::class.java.simpleName, "Connection error", e)
        }
    }

    suspend fun logDebugData(debugData: DebugData, configuration: Configuration?) {
        mutex.withLock {
            // Without a configuration the log is kept until it can be sent
            if (configuration == null) pendingLogs += debugData
            // A null configuration clears advancedLogging, which stops all sending until settings
            // arrive again.
            if (advancedLogging != configuration?.advancedLogging) {
                advancedLogging = configuration?.advancedLogging
                advancedLogging?.let { it ->
                    url = "https://${it.url}:${it.port}"
                    retrofitClient = RetrofitClient(url)
                }
            }
            advancedLogging?.let {
                if (it.isEnabled == true) sendLog(debugData)
            }
        }
    }
}
