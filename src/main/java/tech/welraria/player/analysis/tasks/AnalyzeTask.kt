/*
 * Shared base for analysis tasks. Subclasses build numbered messages into a lazily created buffer
 * through appendAndIncrease, copy that buffer into report from a launched job, and render it in
 * createReport. cancel stops that job when one exists.
 */
package tech.welraria.player.analysis.tasks

import kotlinx.coroutines.Job
import tech.welraria.player.utils.LoggerUtils

abstract class AnalyzeTask : Task {
    internal lateinit var job: Job
    internal var messageCounter = 0
    internal var reportSaved = false
    internal var report: String = ""
    override var idForAnalysis: Int = 0
    internal val sb: StringBuilder by lazy { StringBuilder("") }

    internal fun appendAndIncrease(stringToAppend: String) {
        sb.append(stringToAppend)
        messageCounter++
    }

    abstract fun createReport(): String

    override fun execute() {
        isTaskActive = true
        // The counter starts at 0, so after this increment the first appended message is numbered
        // 1.
        messageCounter++
    }

    override fun cancel() {
        LoggerUtils.analysisLog("Trying to cancel task: ${this::class.java.simpleName} for id: $idForAnalysis")
        isTaskCancelling = true
        try {
            // Non-short-circuit: job is always read, so a missing job is reported below
            if (isTaskActive and !job.isCancelled) {
                job.cancel()
                LoggerUtils.analysisLog("Job cancelled for: ${this::class.java.simpleName} for id: $idForAnalysis")
            }
        } catch (exception: UninitializedPropertyAccessException) {
            LoggerUtils.analysisLog("JobTask for ${this::class.java.simpleName} was not created")
        }
    }

    /**
     * T is erased, so this cast is unchecked and no type check happens inside this method.
     */
    override fun <T> getParamForKey(key: String): T? {
        return params?.get(key) as T?
    }

    override fun destruct() {
        //DO NOTHING
    }
}
