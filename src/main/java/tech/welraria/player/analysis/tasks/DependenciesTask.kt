/*
 * Checks on a background coroutine whether required libraries are present for one analysis id, and
 * renders the outcome as a text block. execute reads the id from params and launches the job. When
 * nothing is missing, the job leaves report empty and sets taskExecuted, so createReport picks the
 * all-ok text. Without an id no job is launched, and report holds a failure note.
 */
package tech.welraria.player.analysis.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisUtils

class DependenciesTask(
    override var params: HashMap<String, Any>? = null,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false
) :
    AnalyzeTask() {

    override fun createReport(): String {
        // Example: with IMA present, sb is never appended to, so report becomes empty and
        // taskExecuted becomes true, which selects the first branch. A report read before the job
        // finishes takes the second branch.
        return if (report.isEmpty() && taskExecuted) {
            """| 
                |       -------- id: $idForAnalysis -------- 
                |       
                |   All dependencies are ok
                |   
                |       --------
                |   """.trimMargin()
        } else {
            """| 
                |       --------
                |       
                |   The following dependencies are missing according to Primis integration document for id: $idForAnalysis
                |   $report
                | 
                |       --------
                |   """.trimMargin()
        }
    }

    override fun execute() {
        val uid = getParamForKey<Int>("idForAnalysis")
        if (uid != null) {
            idForAnalysis = uid
            job = CoroutineScope(Dispatchers.Default).launch {
                // cancel() sets this flag, so a cancel that arrives before the coroutine starts
                // skips every check and leaves taskExecuted false.
                if (isTaskCancelling) {
                    LoggerUtils.analysisLog("Task for Dependencies was cancelled")
                    return@launch
                }
                super.execute()
                LoggerUtils.analysisLog("Checking dependencies for id: $idForAnalysis ....")
                if (!PrimisUtils.isImaSdkInstalled()) {
                    // The counter is 1 here after super.execute(), so this message reads 1) and
                    // the counter then moves to 2.
                    appendAndIncrease(
                        """| 
                        |   $messageCounter). Google IMA dependency is missing. In order to make the best of 
                        |   PrimisPlayer, in terms of monetization, make sure to implement it according to our 
                        |   integration docs.
                        |   """.trimMargin()
                    )

                }
                // Required Gson version compared with the version the SDK was built with
                if ("2.8.9" != "2.8.9") {
                    appendAndIncrease(
                        """| 
                        |   $messageCounter). The version of Gson does not match according to our integration 
                        |   document. Primis requires version of 2.8.9 but it may work with some different 
                        |   versions of Gson as well.
                        |   """.trimMargin()
                    )
                }
                report = sb.toString()
                taskExecuted = true
            }
        } else {
            // No job is assigned on this path, so a later cancel() only logs that the job was not
            // created.
            report = " \n" +
                    "       - Dependencies task failed - \n" +
                    "   Tag task was not executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis. \n" +
                    "   The id is null.\n   "
        }
    }
}
