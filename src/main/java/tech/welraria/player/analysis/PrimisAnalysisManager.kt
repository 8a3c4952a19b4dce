/*
 * Runs a debug-only analysis mode as a singleton that turns calls made at critical points of the
 * player into queued tasks, runs them on background coroutines and logs the results per analysis
 * id. init must run first: it builds the instance on the main thread, and analyze calls made
 * before then poll for it until a timeout. Each first request for a point is registered in per-id
 * bookkeeping, and an AnalyzeTask is queued. Once it runs, a ReportTask wrapping it is queued.
 * Queues are drained whenever their size LiveData changes. When every point for an id has
 * finished, a final report is read back from the database, logged and deleted.
 */
package tech.welraria.player.analysis

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import androidx.lifecycle.MutableLiveData

import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import tech.welraria.player.PrimisPlayer
import tech.welraria.player.analysis.database.AnalysisModeDataBaseRepository
import tech.welraria.player.analysis.tasks.AnalyzeTask
import tech.welraria.player.analysis.tasks.OngoingActivityTask
import tech.welraria.player.analysis.tasks.ReportTask
import tech.welraria.player.analysis.tasks.Task
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.extensions.delay
import tech.welraria.player.network.DatabaseResponse
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisException

class PrimisAnalysisManager private constructor(){
    companion object{
        /**
         * Polling step and limit for analyze, in milliseconds: 15000 / 1000 gives at most 15 waits
         * before giving up.
         */
        const val TASK_DELAY_INTERVAL_TIME = 1000
        const val ANALYSIS_TASK_TIMEOUT = 15000

        @Volatile
        private var INSTANCE: PrimisAnalysisManager? = null

        /**
         * Does nothing when params is null or has no "idForAnalysis". Otherwise it waits off the
         * calling thread for the manager to become active. For each id and point, only the first
         * call creates and queues a task. Later calls forward their params to the matching ongoing
         * task instead.
         */
        internal fun analyze(point: CriticalAnalysisPoints, params: HashMap<String, Any>? = null) {
            CoroutineScope(Dispatchers.Default).launch {
                if (params == null) return@launch
                val idForAnalysis = params["idForAnalysis"] ?: return@launch
                var time = 0
                while (true){
                    // Covers both a missing instance and one that was destructed. The loop keeps
                    // polling until init finishes or the timeout is hit.
                    if (INSTANCE?.isActive != true){
                        delay(TASK_DELAY_INTERVAL_TIME)

                        time += TASK_DELAY_INTERVAL_TIME
                        // time grows in exact 1000 steps, so equality with 15000 is reached on the
                        // fifteenth wait, and the loop ends after logging.
                        if (time == ANALYSIS_TASK_TIMEOUT){
                            LoggerUtils.analysisLog(
                                ("| \n" +
                                        "|       -- PrimisAnalysisManager error on calling analyze(${point}) --\n" +
                                        "|       \n" +
                                        "|   Timeout reached, PrimisAnalysisManager could not be instantiated because no one called \n" +
                                        "|   PrimisAnalysisManager.init(Context, PrimisPlayer) or may be some other reason/s.\n" +
                                        "|   ")
                            .trimMargin())
                            break
                        }
                    }else{
                        // The instance may have been cleared or deactivated between the check
                        // above and here, so both are checked again before touching its queues.
                        val manager = INSTANCE ?: break
                        if (!manager.isActive) break

                        // idForAnalysis must be an Int. Any other type makes this cast throw
                        // inside the coroutine.
                        if(!registerIfUnrequested(idForAnalysis as Int, point)){
                            // task requested, needs to run updateTask
                            updateTask(idForAnalysis, point, params)
                            break
                        } else {
                            // First time to run the task, needs to run the analysis

                            LoggerUtils.analysisLog("Creating task ${point} for: ${idForAnalysis}....")

                            // The point builds its own task type from the caller's params.
                            val task = point.getTaskByPoint(params)

                            if (params != null) params["point"] = point
                            else task.params = hashMapOf("point" to point)

                            @Suppress("UNCHECKED_CAST")
                            synchronized(manager) { (manager.analyzeTaskQueue as Queue<Task>).add(task) }
                            // Posting the new size wakes the observer registered in getInstance,
                            // which drains the analyze queue on the main thread.
                            manager.analyzeTaskQueueSizeObserver.postValue(manager.analyzeTaskQueue.size)

                            break
                        }
                    }
                }
            }
        }

        /**
         * Only tasks already stored in ongoingTasksMap can be updated, and the first one whose
         * pointOfReport matches gets the new params. A point whose task has not finished executing
         * yet is not in the map, so the update is silently dropped.
         */
        private fun updateTask(idForAnalysis: Int, point: CriticalAnalysisPoints, params: HashMap<String, Any> ){
            INSTANCE?.let { manager ->
               manager.ongoingTasksMap[idForAnalysis]?.let { ongoingTasks ->
                   ongoingTasks.find { it.pointOfReport == point }?.let { task ->
                       task.updateTask(params)
                   }
               }
            }
        }

        /**
         * Registers the point unless it was already requested; returns false when it was.
         */
        @Synchronized
        private fun registerIfUnrequested(idForAnalysis: Int, point: CriticalAnalysisPoints): Boolean {
            // The check and the registration run under the companion's lock. Two concurrent first
            // calls for the same id and point therefore cannot both return true.
            if (INSTANCE?.taskRequestedMap?.get(idForAnalysis)?.get(point.ordinal) == true) return false
            registerTest(idForAnalysis, point)
            return true
        }

        /**
         * Marks the point as requested for this id and keeps unregisteredTasksMap in step. It
         * queues a log-only ReportTask whenever a point is first reported missing or later turns
         * up. For example, with no point requested yet for id 7, a call for ordinal 2 marks points
         * 0 and 1 as unregistered and queues two "not registered" reports.
         */
        @Synchronized
        private fun registerTest(idForAnalysis: Int, criticalPoint: CriticalAnalysisPoints){
            val manager = INSTANCE ?: return

            // Verify if there is an array associated to the id of this task to store the requested criticalPoints
            var taskRequestedBooleanArray = manager.taskRequestedMap[idForAnalysis]
            if(taskRequestedBooleanArray == null){
                // One flag per point, indexed by ordinal, created on the first request for a new
                // id.
                taskRequestedBooleanArray = BooleanArray(CriticalAnalysisPoints.values().size)
                (0 until taskRequestedBooleanArray.size).forEach { taskRequestedBooleanArray[it] = false }
            }

            var unregisteredTasks = manager.unregisteredTasksMap[idForAnalysis]
            if(unregisteredTasks == null) unregisteredTasks = mutableSetOf()

            // Mark as true that the task for "criticalPoint" was called, the report will be generated from now on
            taskRequestedBooleanArray[criticalPoint.ordinal] = true

            // This point was announced earlier as missing. It now gets a "registered" report that
            // lists the points still missing. Continuing the example, requesting ordinal 1 next
            // removes it and lists "Tasks left: 1" with point 0 as entry 1).
            if(unregisteredTasks.contains(criticalPoint.ordinal)){
                // The point was previously reported as not registered, report that it is registered now
                val value = CriticalAnalysisPoints.values()[criticalPoint.ordinal]

                unregisteredTasks.remove(criticalPoint.ordinal)

                val unregisteredList = StringBuilder("")
                if (unregisteredTasks.size >0) {
                    unregisteredList.append("Tasks left: ${unregisteredTasks.size}\n")
                    unregisteredList.append("   --------------\n")
                }
                unregisteredTasks?.forEachIndexed { index, it ->
                    unregisteredList.append("     ${index+1}).    ${CriticalAnalysisPoints.values()[it].name}\n")
                }

                var report =   "| \n" +
                        "|       --------\n" +
                        "|       \n" +
                        "|   Task for ${value} for id: ${idForAnalysis} was eventually registered --->> The final report will include it\n" +
                        "|   \n" +
                        "|   ${unregisteredList}\n" +
                        "|       --------\n" +
                        "|   "

                report = report.trimMargin()

                val params = hashMapOf<String, Any?>()
                params["context"] = manager.applicationContext
                params["task"] =  ReportTask(null, false, true)
                params["report"] = report
                params["idForAnalysis"] = idForAnalysis
                params["point"] = value

                val reportTask = ReportTask(params)
                synchronized(manager) { manager.reportTaskQueue.add(reportTask) }
                manager.reportTaskQueueSizeObserver.postValue(manager.reportTaskQueue.size)

            }else{
                // The gap check looks only at the point just before this one. Missing points
                // further back are reported only when that immediate predecessor is also missing.
                if(criticalPoint.ordinal >= 1){
                    if(!taskRequestedBooleanArray[criticalPoint.ordinal-1]){
                        // A previous point was not requested yet, report every earlier point that is still missing
                        for (point in 0 until  criticalPoint.ordinal ) {
                            if(!taskRequestedBooleanArray[point]){
                                // An earlier point already in the set was reported before, so it
                                // is not announced twice.
                                if(!unregisteredTasks.contains(point)) {
                                    unregisteredTasks.add(point)

                                    val value = CriticalAnalysisPoints.values()[point]

                                    var report =   "| \n" +
                                            "|       --------\n" +
                                            "|   Task for ${value} for id: ${idForAnalysis} was not registered --->> Need to wait for requesting the final report\n" +
                                            "|       --------\n" +
                                            "|   "

                                    report = report.trimMargin()

                                    val params = hashMapOf<String, Any?>()
                                    params["context"] = manager.applicationContext
                                    params["task"] =  ReportTask(null, false, true)
                                    params["report"] = report
                                    params["idForAnalysis"] = idForAnalysis
                                    params["point"] = value

                                    val reportTask = ReportTask(params)
                                    synchronized(manager) { manager.reportTaskQueue.add(reportTask) }
                                    manager.reportTaskQueueSizeObserver.postValue(manager.reportTaskQueue.size)
                                }
                            }
                        }
                    }
                }
            }

            // Store the unregistered points and the array of requested points using the idForAnalysis as key
            manager.unregisteredTasksMap.put(idForAnalysis, unregisteredTasks)
            // Both maps are written back every time, because the array and set may have been
            // created fresh above.
            manager.taskRequestedMap.put(idForAnalysis, taskRequestedBooleanArray)
        }

        /**
         * Returns early for non-debuggable builds, a null player or an idForAnalysis of zero or
         * less. When the instance already exists, it only starts the first point for the new id.
         */
        fun init(context: Context, primisPlayer: PrimisPlayer?) {
            val isDebugMode = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            if(!isDebugMode) {
                LoggerUtils.log(Log.INFO, "primisAnalysis", "Can't run analysis in Production environment")
                return
            }

            if(primisPlayer == null) {
                LoggerUtils.analysisLog("----  PrimisPlayer is null when trying to init Analysis mode, did not start the analysis process  ----")
                return
            }

            if(primisPlayer.idForAnalysis <= 0) return

            if(INSTANCE != null){
                analyze(CriticalAnalysisPoints.PERMISSIONS_CHECK, hashMapOf("context" to context, "idForAnalysis" to primisPlayer.idForAnalysis))
                return
            }

            // The observers are registered with observeForever, which requires the main thread
            val deferred = CoroutineScope(Dispatchers.Main).async {
                getInstance(context)
            }

            CoroutineScope(Dispatchers.Default).launch {
                // Blocks this worker thread until the main-thread construction completes, so the
                // PERMISSIONS_CHECK request below normally sees an active instance.
                runBlocking {
                    deferred.await()
                }

                LoggerUtils.analysisLog("----  Starting Primis analysis mode for id: ${primisPlayer.idForAnalysis} ----")
                analyze(CriticalAnalysisPoints.PERMISSIONS_CHECK, hashMapOf("context" to context, "idForAnalysis" to primisPlayer.idForAnalysis))
            }
        }

        /**
         * The queue observers are added with observeForever, so this must run on the main thread.
         * isActive and the context are set before INSTANCE is published, so any caller that sees
         * the instance finds it ready.
         */
        private fun getInstance(context: Context): PrimisAnalysisManager {
            return INSTANCE ?: synchronized(this) {
                val instance = PrimisAnalysisManager()
                with(instance){
                    // LiveData may merge several posted sizes into one delivery. Each call
                    // therefore drains whatever the queue holds at that moment, not a count taken
                    // from the value.
                    analyzeTaskQueueSizeObserver.observeForever {
                        if(it > 0) runTasks(analyzeTaskQueue)
                    }
                    reportTaskQueueSizeObserver.observeForever {
                        if(it > 0) runTasks(reportTaskQueue)
                    }

                    isActive = true
                    applicationContext = context.applicationContext
                }
                INSTANCE = instance
                instance
            }
        }

        /**
         * JvmName keeps the Java getter as isActive(). The value is false whenever no instance
         * exists.
         */
        val isActive: Boolean
            @JvmName("isActive")
            get() = INSTANCE?.isActive ?: false
    }
    var primisPlayer: PrimisPlayer? = null

    var applicationContext: Context? = null

     var isActive = false
     private var isAnalyzeTasksRunning = false
     private var isReportTasksRunning = false
     val analyzeTaskQueue: Queue<AnalyzeTask> = LinkedList()
     val reportTaskQueue: Queue<ReportTask> = LinkedList()
     private val finishedTasksQueue: Queue<Task> = LinkedList()
     /**
      * Per id, holds at most one finished OngoingActivityTask per point. It is the lookup used by
      * updateTask.
      */
     val ongoingTasksMap : HashMap<Int, ArrayList<OngoingActivityTask>> = HashMap()
    /**
     * Per id, one flag per point ordinal telling whether that point has been requested.
     */
    internal val taskRequestedMap: HashMap<Int, BooleanArray> = HashMap()
    /**
     * Per id, the ordinals that were announced as missing and have not been registered since.
     */
    internal val unregisteredTasksMap: HashMap<Int, MutableSet<Int>> = HashMap()


    val analyzeTaskQueueSizeObserver: MutableLiveData<Int> = MutableLiveData(0)
    val reportTaskQueueSizeObserver: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * Runs under the instance lock, on the main thread when invoked by the observers. Only the
     * size captured at the start is polled, so tasks added during the pass wait for the next size
     * notification. Each polled task runs on its own coroutine.
     */
    @Synchronized
    private fun runTasks(queue: Queue<out Task>){
        val queueSize = queue.size
        repeat(queueSize){ index ->
            val task = queue.poll() ?: return@repeat

            // A cancelling task ends the whole pass. It is already removed from the queue and is
            // dropped, while the tasks behind it stay queued.
            if(task.isTaskCancelling) return

            val coroutineExceptionHandler = object :
                AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    if (exception is CancellationException) LoggerUtils.analysisLog("The ${exception.message} task was cancelled by the system")
                    else if (exception is PrimisException) {
                        exception.message?.let { errorMessage -> LoggerUtils.analysisLog(errorMessage) }
                        // A failed report for a point resets its requested flag, marks it missing
                        // and drops its ongoing task. The next analyze call for that point is then
                        // treated as a first request and produces an "eventually registered"
                        // report.
                        if (task is ReportTask){
                            task.pointOfReport?.let { pointOfReport ->
                                taskRequestedMap[task.idForAnalysis]?.set(pointOfReport.ordinal, false)
                                unregisteredTasksMap[task.idForAnalysis]?.add(pointOfReport.ordinal)
                                (task.getParamForKey("task") as OngoingActivityTask?)?.let { ongoingTask ->  ongoingTasksMap[task.idForAnalysis]?.remove(ongoingTask) }
                            }
                        }
                    }else{
                        if (task is ReportTask) {
                            LoggerUtils.analysisLog(
                                "An error occurred, when trying to run tasks, " +
                                        "in ReportTask: ${task} for point: ${task.pointOfReport}" +
                                        "\n-- ${exception.message} --"
                            )
                        }else {
                            LoggerUtils.analysisLog(
                                "An error occurred, when trying to run tasks, " +
                                        "in task: $task" +
                                        "\n-- ${exception.message} --"
                            )
                        }
                    }
                }
            }

            CoroutineScope(Dispatchers.Default).launch(coroutineExceptionHandler) {

                task.execute()

                // Stores the finished ongoing task for later updates, unless one for the same
                // point and id is already stored.
                if(task is OngoingActivityTask) synchronized(this@PrimisAnalysisManager) {
                    var ongoingTasksList = ongoingTasksMap[task.idForAnalysis]
                    if (ongoingTasksList == null) ongoingTasksList = ArrayList()
                    if (ongoingTasksList.isNotEmpty()) {
                        val predicate = ongoingTasksList.count() {  it.pointOfReport == task.pointOfReport }
                        if (predicate == 0) {
                            ongoingTasksList.add(task)
                            ongoingTasksMap[task.idForAnalysis] = ongoingTasksList
                        }
                    } else {
                        ongoingTasksList.add(task)
                        ongoingTasksMap[task.idForAnalysis] = ongoingTasksList
                    }
                }

                // An analyze result is always followed by a ReportTask wrapping it. The posted
                // size triggers the report queue's observer.
                if(task is AnalyzeTask) synchronized(this@PrimisAnalysisManager) {
                    reportTaskQueue.add(
                        ReportTask(
                            hashMapOf(
                                "context" to applicationContext,
                                "task" to task,
                                "idForAnalysis" to task.idForAnalysis
                            )
                        )
                    )
                    reportTaskQueueSizeObserver.postValue(reportTaskQueue.size)
                }

                task.destruct()

                if (index == queue.size - 1) {
                    when (task) {
                        is AnalyzeTask -> isAnalyzeTasksRunning = false
                        is ReportTask -> isReportTasksRunning = false
                        else -> {}
                    }
                }

                if (task is AnalyzeTask) {
                    // Polls until either flag is set, checking once per second. Finishing one of
                    // the two is enough to leave the loop.
                    while (!task.taskExecuted && !task.reportSaved){
                        delay(TASK_DELAY_INTERVAL_TIME)
                    }
                    var count = 0
                    synchronized(this@PrimisAnalysisManager) {
                    finishedTasksQueue.add(task)
                    // Counting is skipped until the shared queue holds at least as many tasks as
                    // there are points. Only tasks for this id are then counted. With 5 points,
                    // the fifth finished AnalyzeTask for id 7 triggers the final report.
                    if(finishedTasksQueue.size >= CriticalAnalysisPoints.values().size) {
                        finishedTasksQueue.forEach{ if ((it as AnalyzeTask).idForAnalysis == task.idForAnalysis) count++ }
                    }
                    }
                    if (count == CriticalAnalysisPoints.values().size) {
                        createFinalReport(task.idForAnalysis)
                    }
                }
            }
        }

    }

    /**
     * For each point in declaration order, logs the stored report text, or the failure message,
     * from the database. Points with no stored result are skipped. All reports for the id are then
     * deleted, so another final report starts from an empty store.
     */
    private suspend fun createFinalReport(idForAnalysis: Int) {
        LoggerUtils.analysisLog(" \n\n Creating final report ....\n ")
        val analysisModeDB = AnalysisModeDataBaseRepository(INSTANCE?.applicationContext)
        CriticalAnalysisPoints.values().forEach { analysisPoint ->
            analysisModeDB.getReportByPointForId(analysisPoint, idForAnalysis)?.run {

                when (status) {
                    DatabaseResponse.Status.SUCCESS -> {
                        data?.report?.let { repStr -> LoggerUtils.analysisLog(repStr) }
                    }

                    DatabaseResponse.Status.FAIL -> {
                        LoggerUtils.analysisLog(message ?: "Failed to get report from DB and the error message is null")
                    }
                }
            }
        }

        analysisModeDB.deleteReportsForId(idForAnalysis)
    }

    /**
     * Cancels and destructs every task still waiting in the three queues, then clears them.
     * Clearing INSTANCE makes the companion's isActive false, so later analyze calls poll until
     * they time out, and init builds a new instance.
     */
    internal fun destruct(){
        LoggerUtils.analysisLog("Destructing analysis mode...")

        applicationContext = null

        analyzeTaskQueue.forEach {
            it.cancel()
            it.destruct()
        }
        analyzeTaskQueue.clear()

        reportTaskQueue.forEach {
            it.cancel()
            it.destruct()
        }
        reportTaskQueue.clear()

        finishedTasksQueue.forEach {
            it.cancel()
            it.destruct()
        }
        finishedTasksQueue.clear()

        analyzeTaskQueueSizeObserver.removeObserver { }
        reportTaskQueueSizeObserver.removeObserver { }

        isActive = false

        INSTANCE = null

        LoggerUtils.analysisLog("Analysis mode terminated")
    }
}
