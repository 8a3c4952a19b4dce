/*
 * Checks a web-configuration network response taken from the params map and builds a text report
 * from it. execute reads three params in a fixed order: the analysis id, the in-webview flag and
 * the configuration response. If any one is missing, it writes a failure message into report and
 * stops before super.execute. When all three are present, it calls super.execute and launches a
 * coroutine. That coroutine appends numbered messages to sb, copies sb into report and sets
 * taskExecuted. createReport wraps report under an id header. Because the job runs asynchronously,
 * report may not hold the coroutine's result until taskExecuted is true.
 */
package tech.welraria.player.analysis.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.analysis.utils.AnalysisConstants.Params.Companion.CONFIGURATION_PARAM
import tech.welraria.player.analysis.utils.AnalysisConstants.Params.Companion.ID_FOR_ANALYSIS_PARAM
import tech.welraria.player.analysis.utils.AnalysisConstants.Params.Companion.IS_IN_WEBVIEW_PARAM
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.network.NetworkResponse
import tech.welraria.player.utils.LoggerUtils

class WebConfigValidationTask(
    override var params: HashMap<String, Any?>?,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false
) : AnalyzeTask() {
    override fun execute() {
        // The `as Int?` cast yields null for a null value but throws ClassCastException if the
        // stored value has another type.
        val id = getParamForKey(ID_FOR_ANALYSIS_PARAM) as Int?
        if (id != null) {
            idForAnalysis = id
        } else {
            // Returning here means super.execute never runs, no job is started and taskExecuted
            // keeps its prior value.
            report = " \n       - Web Config validation task failed - \n       \n   Web Config validation was not executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis. \n   The id is null.\n   "
            return
        }
        val isInWebView = getParamForKey(IS_IN_WEBVIEW_PARAM) as Boolean?
        if (isInWebView != null) {
            val inWebView = isInWebView
            // At runtime only the NetworkResponse type is checked. The PrimisWebConfiguration type
            // argument is erased, so a mismatched payload fails only when data is used.
            val webConfigResponse =
                getParamForKey(CONFIGURATION_PARAM) as NetworkResponse<PrimisWebConfiguration>?
            if (webConfigResponse != null) {
                // super.execute is reached only on this path, after the id, the flag and the
                // response have all been found.
                super.execute()
                // Each execute call creates a new scope on the Default dispatcher. The resulting
                // job is stored in the inherited job field.
                job = CoroutineScope(Dispatchers.Default).launch {
                    LoggerUtils.analysisLog("Checking web config for id: $idForAnalysis ....")

                    // Only SUCCESS and ERROR add messages. Any other status appends nothing, and
                    // report is set to whatever sb already holds.
                    when (webConfigResponse.status) {
                        NetworkResponse.Status.SUCCESS -> {
                            // The text is built with the current messageCounter interpolated
                            // before appendAndIncrease is called.
                            appendAndIncrease(
                                """
                                | 
                                |   $messageCounter).    - Web config fetching from server passed -
                                |   
                                |   HTTPS status - SUCCESS
                                |   
                            """.trimMargin()
                            )
                            val data = webConfigResponse.data
                            // The flag is set through a safe call before the null check. The
                            // object printed in the last branch therefore already carries
                            // inWebView.
                            data?.inWebView = inWebView
                            // A SUCCESS with null data yields the "passed" message followed by a
                            // "failed" one.
                            if (data == null) {
                                appendAndIncrease(
                                    """
                                |  
                                |   $messageCounter).    - Web config fetching from server failed -
                                |   
                                |   The data is: null
                                |   
                            """.trimMargin()
                                )
                            } else if (data.isEmpty()) {
                                appendAndIncrease(
                                    """
                                |  
                                |   $messageCounter).    - Web config fetching from server passed -
                                |   
                                |   The webConfig object is empty {} and it is OK :).
                                |   
                            """.trimMargin()
                                )
                            } else {
                                // webConfigResponse.data is the same object as data and is
                                // rendered through its toString.
                                appendAndIncrease(
                                    """
                                |  
                                |   $messageCounter).    - Web config fetching from server passed -
                                |   
                                |   The webConfig object is:
                                |   ${webConfigResponse.data}
                                |   
                            """.trimMargin()
                                )
                            }
                        }
                        NetworkResponse.Status.ERROR -> {
                            appendAndIncrease(
                                """
                                | 
                                |   $messageCounter).    - Web config fetching from server failed -
                                |   
                                |   HTTPS status - ERROR
                                |   HTTPS message - ${webConfigResponse.message}
                                |   
                            """.trimMargin()
                            )
                        }
                        else -> {}
                    }
                    // report and taskExecuted are written from the coroutine's thread, and only
                    // after all appends for this run.
                    report = sb.toString()
                    taskExecuted = true
                }
            } else {
                report = " \n       - Web Config validation task failed - \n       \n   Web Config validation was not executed since no CONFIGURATION_PARAM was passed to analysis. \n   The configuration is null.\n   "
            }
        } else {
            // No return is needed here or in the CONFIGURATION_PARAM branch, since each is the
            // last statement of execute.
            report = " \n       - Web Config validation task failed - \n       \n   Web Config validation was not executed since no IS_IN_WEBVIEW_PARAM was passed to analysis. \n   This may be an internal error since without that param the analysis of the web config object \n   might be partially or fully wrong.\n   "
        }
    }

    /**
     * Uses report and idForAnalysis as they are at call time. If the id was missing, idForAnalysis
     * keeps whatever value it held before.
     */
    override fun createReport() =
        """
            | 
            |       -------- id: $idForAnalysis --------
            |       
            |   WebConfig validation test result:
            |   $report
            |   
        """.trimMargin()

}
