/*
 * Builds a text report of the view ancestry of a player FrameLayout and, when one is given, of a
 * floating parent ViewGroup. execute reads its inputs from the task params and calls the base
 * execute. It then walks each parent chain on a Default-dispatcher coroutine held in job,
 * appending numbered lines to sb. report and taskExecuted are set only when that coroutine ends,
 * and createReport formats whatever report holds at call time.
 */
package tech.welraria.player.analysis.tasks

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.utils.LoggerUtils

class HierarchyTask(
    override var params: HashMap<String, Any?>? = null,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false
): AnalyzeTask() {

    override fun execute() {
        // Without an Int idForAnalysis the method returns before super.execute, so no job is
        // started and report is left untouched.
        val idForAnalysis = getParamForKey("idForAnalysis") as Int? ?: return
        this.idForAnalysis = idForAnalysis

        super.execute()

        // A missing player sets the failure report and returns without launching job, so
        // taskExecuted is not set.
        val targetPrimisPlayer = getParamForKey("primisPlayer") as FrameLayout?
        if (targetPrimisPlayer==null){
            report = """ 
       - Hierarchy test failed - 
       
   Hierarchy check failed since no PRIMIS_PLAYER_PARAM was passed to analysis.
   Primis player is null.
   """
            return
        }

        job = CoroutineScope(Dispatchers.Default).launch {
            LoggerUtils.analysisLog("Checking the hierarchy for PrimisPlayer - id: ${this@HierarchyTask.idForAnalysis} ....")

            // The walk moves up only while the parent is a ViewGroup and stops at the first parent
            // that is not one, or at a null parent. addFirst puts the topmost ancestor at the
            // front, so a player inside A inside B is listed as B, A, player.
            var currentView: View? = targetPrimisPlayer as View
            val stack = ArrayDeque<View>()

            while (currentView != null) {
                // Collect the player and its ancestors, root first
                stack.addFirst(currentView)
                val parent = currentView!!.parent
                if (parent is ViewGroup) {
                    currentView = parent
                } else {
                    currentView = null
                }
            }
            var sbMessage = """ 
       - Primis player hierarchy check -
   
   """
            sb.append(sbMessage)
            // removeFirst drains the stack completely, which leaves it empty for reuse by the
            // floating walk.
            while (stack.size > 0) {
                sbMessage = """| 
                            |   - $messageCounter). ${stack!!.removeFirst()}
                        """.trimMargin()
                appendAndIncrease(sbMessage)
            }
            // First case ends

            // Second case, we will iterate through the view's hierarchy if the floating view is passed
            var isFloatingParentPassed = true
            var floatingView = getParamForKey("floatingParentView") as ViewGroup?
            if (floatingView!=null){
                isFloatingParentPassed = false
                // Numbering restarts at 1 for the floating list.
                messageCounter = 1
                while (floatingView != null) {
                    // Collect the floating container and its ancestors, root first
                    stack.addFirst(floatingView)
                    val parent = floatingView!!.parent
                    if (parent is ViewGroup) {
                        floatingView = parent
                    } else {
                        floatingView = null
                    }
                }
                sbMessage = """ 
   
   
       - Primis player floating container hierarchy check - 
       
   """
                sb.append(sbMessage)
                while (stack.size > 0) {
                    sbMessage = """| 
                                    |   - $messageCounter). ${stack!!.removeFirst()}
                                """.trimMargin()
                    appendAndIncrease(sbMessage)
                }
            }

            if (isFloatingParentPassed){
                sbMessage = """ 
       - Floating player container hierarchy check failed -
       
   Floating player container hierarchy check failed since no FLOATING_PARENT_VIEW_PARAM
   was passed to analysis.
   Floating player container is null.
   """
                sb.append(sbMessage)
            }
            // Second case ends
            report = sb.toString()
            taskExecuted = true
        }

    }

    /**
     * Puts the id header above report. If the job has not finished yet, report may not hold the
     * hierarchy text.
     */
    override fun createReport(): String {
        return """| 
            |       -------- id: ${idForAnalysis} --------
            |       
            |   Hierarchy test result:
            |   $report
            |   """.trimMargin()
    }
}
