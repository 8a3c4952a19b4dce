/*
 * Saves the report of one analysis task to the database under an analysis id, acting as a Task
 * that finishes synchronously for its caller. execute reads its inputs from params: idForAnalysis,
 * task, context and point, plus report for tasks other than AnalyzeTask. It starts an async job on
 * Dispatchers.Default that may first wait for an AnalyzeTask to finish, then builds or fetches the
 * report and inserts it through AnalysisModeDataBaseRepository. execute then blocks until that job
 * says whether the insert succeeded, while cancel and the job share isTaskCancelling and the
 * deferred.
 */
package tech.welraria.player.analysis.tasks

import android.content.Context

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import tech.welraria.player.analysis.database.AnalysisModeDataBaseRepository
import tech.welraria.player.analysis.database.ReportEntity
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.extensions.delay
import tech.welraria.player.network.DatabaseResponse
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisException

internal class ReportTask(
    override var params: HashMap<String, Any>? = null,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false,
    override var idForAnalysis: Int = 0,
) : Task {

    /**
     * Stays null until execute finds a point; cancel and the success log read it for the point's
     * name.
     */
    internal var pointOfReport: CriticalAnalysisPoints? = null
    /**
     * Assigned only when the task, context and point params are all present, so readers must
     * handle the uninitialized case.
     */
    private lateinit var reportTaskDeferred: Deferred<Boolean>

    /**
     * Cancellation can arrive before, during or after execute, so every step here tolerates a job
     * that is not yet created.
     */
    override fun cancel() {
        LoggerUtils.analysisLog("Trying to cancel report task for: ${pointOfReport?.name}")
        // Set before touching the deferred so that execute's final check sees the cancellation
        // even when no job exists yet.
        isTaskCancelling = true
        try {
            if (reportTaskDeferred.isActive) {
                reportTaskDeferred.cancel()
                LoggerUtils.analysisLog("ReportTask cancelled")
            }
        } catch (e: UninitializedPropertyAccessException) {
            LoggerUtils.analysisLog("Report task was not created")
        }
    }

    /**
     * Polls rather than suspends, so the thread running the caller stays blocked until the
     * analysis is done or cancelled.
     */
    private fun waitForCompletion(task: AnalyzeTask) {
        runBlocking {
            // Wait for the job to complete
            var i = 0
            // Both conditions are needed: the job may be complete before taskExecuted is set, or
            // the reverse. The loop ends only when both hold.
            while (!task.job.isCompleted || !task.taskExecuted) {
                // Logs on passes 0, 4, 8 and so on, one message every fourth check.
                if (i % 4 == 0) {
                    LoggerUtils.analysisLog("Waiting for task ${task::class.java.simpleName} to complete")
                }
                // Returns without the result; the caller's later cancelling check then stops the
                // save.
                if (task.isTaskCancelling) {
                    return@runBlocking
                }
                delay(1000)
                i++
            }
        }
    }

    /**
     * Only clears the active flag; any running job and the deferred are left as they are.
     */
    override fun destruct() {
        isTaskActive = false
    }

    @Throws(PrimisException::class)
    override fun execute() {
        isTaskActive = true
        // Without an id nothing runs and taskExecuted stays false, unlike every other failure path
        // below.
        val idForAnalysis = getParamForKey<Int>("idForAnalysis") ?: return
        this.idForAnalysis = idForAnalysis
        val taskForReport = getParamForKey<Task>("task")
        if (taskForReport != null) {
            val context = getParamForKey<Context>("context")
            if (context != null) {
                // Retrieve the point to report. It can be from the task itself or from the params.
                val point = taskForReport.params?.get("point") as CriticalAnalysisPoints?
                    ?: getParamForKey<CriticalAnalysisPoints>("point")
                if (point != null) {
                    pointOfReport = point
                    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        if (throwable is CancellationException) {
                            LoggerUtils.analysisLog("The ${throwable.message} task was cancelled")
                        } else {
                            LoggerUtils.analysisLog("""|
                                            |       An error occurred in ReportTask for task: $point
                                            |   -- ${throwable.message} --
                                            |   """.trimMargin())
                        }
                    }
                    reportTaskDeferred = CoroutineScope(Dispatchers.Default).async(exceptionHandler) {
                        // Checked before waiting so a task that is already cancelled is never
                        // waited on.
                        if (taskForReport.isTaskCancelling) {
                            isTaskCancelling = true
                            throw PrimisException("Task cancelled")
                        }
                        if (!taskForReport.taskExecuted && taskForReport is AnalyzeTask) {
                            waitForCompletion(taskForReport)
                        }
                        // An AnalyzeTask builds its own report; any other Task needs the text
                        // passed in the report param. A null report yields false and nothing is
                        // inserted.
                        val report = if (taskForReport is AnalyzeTask) {
                            taskForReport.createReport()
                        } else getParamForKey<String>("report")
                        if (report == null) return@async false
                        // Checked again because the task may have been cancelled while this job
                        // waited or built the report, and a cancelled task's report must not be
                        // written.
                        if (taskForReport.isTaskCancelling) {
                            isTaskCancelling = true
                            throw PrimisException("Task cancelled")
                        }
                        val repository = AnalysisModeDataBaseRepository(context)
                        val response = repository.insertReport(ReportEntity(idForAnalysis, point, report))
                        // Only SUCCESS yields true. The reportSaved flag tells an AnalyzeTask
                        // whether its report reached the database.
                        when (response.status) {
                            DatabaseResponse.Status.SUCCESS -> {
                                if (taskForReport is AnalyzeTask) taskForReport.reportSaved = true
                                true
                            }
                            DatabaseResponse.Status.FAIL -> {
                                if (taskForReport is AnalyzeTask) taskForReport.reportSaved = false
                                response.message?.let {
                                    LoggerUtils.analysisLog(it)
                                }
                                false
                            }
                        }
                    }
                }
            }
        }
        // Blocks the caller until the job ends, so execute returns only after the outcome is
        // known.
        runBlocking {
            val saved = try {
                // Short-circuits: when cancelling, or when no job was created because a param was
                // missing, await is skipped and the result is false. Exceptions other than
                // CancellationException from the job, such as the PrimisException above, pass out
                // of execute through await.
                !isTaskCancelling && this@ReportTask::reportTaskDeferred.isInitialized && reportTaskDeferred.await()
            } catch (e: CancellationException) {
                false
            }
            if (!saved) {
                val message = StringBuilder("")
                with(this@ReportTask) {
                    if (isTaskCancelling) {
                        message.append("The reason for failing is because isTaskCancelling: $isTaskCancelling - Task cancelled")
                    } else {
                        message.append("The reason for failing is because the reportTaskDeferred returned false")
                    }
                    LoggerUtils.analysisLog("Failed to save the report to DB for id: $idForAnalysis\n$message")
                }
            } else {
                LoggerUtils.analysisLog("Saved the report of ${pointOfReport?.name} to DB for id: $idForAnalysis")
            }
            // Reached on both success and failure, so this flag means the attempt finished, not
            // that the report was saved.
            taskExecuted = true
        }
    }

    override fun <T> getParamForKey(key: String): T? {
        // Null comes back when params is null, the key is absent or the value has another type.
        return params?.get(key) as? T
    }
}
