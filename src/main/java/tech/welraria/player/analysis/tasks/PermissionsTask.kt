/*
 * Reads an integer id and an Android Context from the task parameters and checks whether the
 * running app holds the INTERNET and ACCESS_NETWORK_STATE permissions. If either parameter is
 * absent, a failure text goes into report and no coroutine is started. Otherwise the checks run in
 * a coroutine on the Default dispatcher, which appends one numbered message per missing
 * permission, copies the accumulated text into report and then sets taskExecuted. createReport
 * picks between an all-ok block and a missing-permissions block, so calling it before the
 * coroutine finishes gives the missing block.
 */
package tech.welraria.player.analysis.tasks

import android.Manifest
import android.content.Context
import androidx.core.content.PermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.utils.LoggerUtils

internal class PermissionsTask(
    override var params: HashMap<String, Any>?,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false
) : AnalyzeTask() {
    /**
     * Stays false until the coroutine's checks run, and is true only when both permissions are
     * granted.
     */
    private var isAllGood: Boolean = false
    override fun execute() {
        // Get the ID from the parameters to verify its not a null pointer exception
        val id = getParamForKey("idForAnalysis") as Int?
        if (id != null) {
            idForAnalysis = id
        }else {
            // Returning here leaves taskExecuted false, so createReport later embeds this text in
            // its missing-permissions branch.
            report =
                """ 
       - Permissions task failed -
   Permissions task was not executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis. the
   id is null.
   """
            return
        }
        // Get the context from the parameters to verify its not a null pointer exception
        val context = getParamForKey("context") as Context?
        if (context == null) {
            report =
                """ 
       - Permissions task failed -
   Permissions test was not executed since no CONTEXT_PARAM was passed to analysis. the
   context is null.
   """
            return
        }
        // The handle is kept in job, and isTaskCancelling is read only once, at the start of the
        // coroutine, so setting it later does not stop a check already in progress.
        job = CoroutineScope(Dispatchers.Default).launch {  // Launching a new coroutine
            if (isTaskCancelling) {
                LoggerUtils.analysisLog("Task for Permissions was cancelled")
                return@launch
            }
            super.execute()
            LoggerUtils.analysisLog("Checking permissions for id: $idForAnalysis ....")
            // The app's own pid, uid and package name are passed, so the check covers only this
            // app's grant.
            isAllGood = if (PermissionChecker.checkPermission(
                    context, Manifest.permission.INTERNET,
                    android.os.Process.myPid(), android.os.Process.myUid(), context.packageName
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                true
            } else {
                // messageCounter is read while this string is built, before appendAndIncrease
                // runs, and trimMargin cuts each line at its leading "|".
                appendAndIncrease(("| \n" +
                        "                                    |   $messageCounter). Primis Does not have an INTERNET permission\n" +
                        "                                    |   ").trimMargin())
                false
            }
            // The network state check keeps the previous result only when granted
            isAllGood = if (PermissionChecker.checkPermission(
                    context, Manifest.permission.ACCESS_NETWORK_STATE,
                    android.os.Process.myPid(), android.os.Process.myUid(), context.packageName
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                isAllGood
            } else {
                appendAndIncrease(("| \n" +
                        "                                    |   $messageCounter). Consent (CMP) Does not have an ACCESS_NETWORK_STATE permission\n" +
                        "                                    |   ").trimMargin())
                false
            }
            // This replaces any earlier report text with the messages appended during this run.
            report = sb.toString()
            taskExecuted = true
        }
    }

    override fun createReport(): String {
        // Both flags must be true, so a run that has not finished or that found a missing
        // permission takes the second branch.
        return if (isAllGood && taskExecuted){
            """|    
                |       -------- id: $idForAnalysis --------
                |   
                |   All permissions are ok
                | 
                |       --------
                |   """.trimMargin()
        } else {
            """ 
                |       --------
                |       
                |   The following Permissions are missing in order to make the best of Primis for id: $idForAnalysis
                |   $report, ${report.isEmpty()}, $isAllGood
                |   
                |       --------
                |   """.trimMargin()
        }
    }
}
