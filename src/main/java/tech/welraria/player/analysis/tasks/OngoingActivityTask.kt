package tech.welraria.player.analysis.tasks

import java.util.HashMap

import tech.welraria.player.analysis.utils.CriticalAnalysisPoints

/**
 * An abstract analysis task that is updated through [updateTask] and reports at its [pointOfReport].
 */
abstract class OngoingActivityTask(

    override var params: HashMap<String, Any>?,

    override var isTaskActive: Boolean = false,

    override var isTaskCancelling: Boolean = false,

    override var taskExecuted: Boolean = false

) : AnalyzeTask() {

    //-------------------------------------------------------------------------
    //  Abstract Parameters
    //-------------------------------------------------------------------------
    /** The analysis point at which this task reports. */
    abstract var pointOfReport: CriticalAnalysisPoints

    //-------------------------------------------------------------------------
    //  Inherited methods Handling
    //-------------------------------------------------------------------------
    abstract fun updateTask(params: HashMap<String, Any>)

    override fun execute() {

        // The id is optional here. When it is absent, idForAnalysis keeps its current value and
        // super.execute() still runs.
        val extractedId = getParamForKey("idForAnalysis") as Int?
        if (extractedId != null) {
            idForAnalysis = extractedId
        }

        super.execute()
    }

    override fun createReport(): String {
        // The report is empty unless a subclass overrides this.
        return ""
    }
}
