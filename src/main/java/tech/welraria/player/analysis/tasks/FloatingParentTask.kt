/*
 * Inspects the view passed as floatingParentView for one analysis id and writes a numbered
 * diagnostic text. The text covers who created the container, whether it is the last child of its
 * parent, what its siblings are, and its size and position. execute validates both params, bumps
 * the counter, then runs all checks on a Default-dispatcher coroutine that copies the buffer into
 * report and sets taskExecuted. Missing params put a failure text in report instead and launch no
 * job. createReport wraps report in a header carrying the id.
 */
package tech.welraria.player.analysis.tasks

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.R
import tech.welraria.player.utils.LoggerUtils

class FloatingParentTask(
    override var params: HashMap<String, Any>?,
    override var isTaskActive: Boolean = false,
    override var isTaskCancelling: Boolean = false,
    override var taskExecuted: Boolean = false
) : AnalyzeTask() {

    /**
     * The same wrapper is used whether report came from the job or from a failure branch, or is
     * still empty.
     */
    override fun createReport(): String {
        return """| 
            |       -------- id: $idForAnalysis --------
            |
            |   Floating parent analysis test result:
            |   $report
            |   """.trimMargin()
    }

    override fun execute() {
        val uid = getParamForKey<Int>("idForAnalysis")
        if (uid != null) {
            idForAnalysis = uid
            val floatingParentView = getParamForKey<View>("floatingParentView")
            if (floatingParentView != null) {
                // This is called before launch, so the first message is numbered 1 and
                // isTaskActive is already true if cancel() runs during the checks.
                super.execute()
                job = CoroutineScope(Dispatchers.Default).launch {
                    var lastMessage = ""
                    LoggerUtils.analysisLog("Checking Floating parent for id: $idForAnalysis ....")
                    // Matching the SDK's own resource id marks a container created by the SDK; any
                    // other id is reported as created by the host.
                    lastMessage = if (floatingParentView.id == R.id.primis_player_floating_container_id) {
                        """|
                                    |   $messageCounter).   - Checking id of floatingParentView -
                                    |   The floating container was created by the SDK.
                                    |   """.trimMargin()
                    } else {
                        """|
                                    |   $messageCounter).   - Checking id of floatingParentView -
                                    |   The floating container was created by the host application.
                                    |   """.trimMargin()
                    }
                    appendAndIncrease(lastMessage)

                    // Any parent that is not a ViewGroup, including null, falls to the else
                    // branch.
                    when (val viewParent = floatingParentView.parent) {
                        is ViewGroup -> {
                            // Example: with three children and the container at index 2, it is
                            // last and the message shows index = 2. At index 0 the message shows
                            // index = 0 out of 3 and names the child at index 2.
                            lastMessage = if (viewParent.getChildAt(viewParent.childCount - 1) == floatingParentView) {
                                """|
                                    |   $messageCounter).   - Checking parent of the floating container -
                                    |   The floating container is last in hierarchy (index = ${viewParent.childCount - 1} and it seems that everything is ok).
                                    |   """.trimMargin()

                            } else {
                                //check what is last before the floatingParent
                                """|
                                    |   $messageCounter).   - Checking parent of the floating container -
                                    |   The floating container is NOT last in hierarchy (index = ${viewParent.indexOfChild(floatingParentView)} out of ${viewParent.childCount}) 
                                    |   and this may cause some views to overlap the floating player (if implemented).
                                    |   Last view: 
                                    |                   ${viewParent.getChildAt(viewParent.childCount - 1)}
                                    |   """.trimMargin()
                            }
                            appendAndIncrease(lastMessage)

                            // Children are walked in order, including the container itself. Each
                            // other child is appended at once, while the first RecyclerView,
                            // ScrollView or WebView is held in lastMessage and ends the loop.
                            for (index in 0 until viewParent.childCount) {
                                val theView = viewParent.getChildAt(index)
                                when (theView) {
                                    is RecyclerView -> {
                                        lastMessage = """|
                                        |   $messageCounter).   - Checking implementation type -
                                        |   One of the sibling of the floatingParentView is RecyclerView
                                        |   """.trimMargin()
                                        break
                                    }
                                    is ScrollView -> {
                                        lastMessage = """|
                                        |   $messageCounter).   - Checking implementation type -
                                        |   One of the sibling of the floatingParentView is ScrollView
                                        |   """.trimMargin()
                                        break
                                    }
                                    is WebView -> {
                                        lastMessage = """|
                                        |   $messageCounter).   - Checking implementation type -
                                        |   One of the sibling of the floatingParentView is WebView
                                        |   """.trimMargin()
                                        break
                                    }
                                    else -> {
                                        lastMessage = """|
                                        |   $messageCounter).   - Checking implementation type -
                                        |   One of the sibling of the floatingParentView is $theView
                                        |   """.trimMargin()
                                        appendAndIncrease(lastMessage)
                                        // This is cleared so that the check after the loop appends
                                        // only a message held back by a break.
                                        lastMessage = ""
                                    }
                                }
                            }
                            // Example: children [TextView, RecyclerView, container] yield one
                            // message for the TextView and then the RecyclerView message here. The
                            // container is never reached.
                            if (lastMessage.isNotEmpty()) appendAndIncrease(lastMessage)
                        }
                        else -> {
                            //Error
                            lastMessage = """| 
                                    |   $messageCounter).   - Checking implementation type - 
                                    |   The test failed because the parent of floatingParentView is null
                                    |   """.trimMargin()
                            appendAndIncrease(lastMessage)
                        }
                    }
                    // Width, height and position read 0 until the view has been laid out.
                    lastMessage = """| 
                            |   $messageCounter).   - Checking FloatingParentView size -
                            |   Width: ${floatingParentView.width}
                            |   Height: ${floatingParentView.height}
                            |   LayoutParams: ${floatingParentView.layoutParams}
                            |   """.trimMargin()
                    appendAndIncrease(lastMessage)

                    // Left, right, top and bottom are in pixels relative to the view's parent.
                    lastMessage = """| 
                            |   $messageCounter).   - Checking FloatingParentViewPosition - 
                            |   Left: ${floatingParentView.left}
                            |   Right: ${floatingParentView.right}
                            |   Top: ${floatingParentView.top}
                            |   Bottom: ${floatingParentView.bottom}
                            |   """.trimMargin()
                    appendAndIncrease(lastMessage)

                    // Copying sb last means report stays empty until every check has run.
                    report = sb.toString()
                    taskExecuted = true
                }
            } else {
                // Neither failure branch sets taskExecuted or assigns job, so a later cancel()
                // logs that the job was not created.
                report = """
       - Floating parent analysis task failed -
   Floating parent analysis was not executed since no FLOATING_PARENT_VIEW_PARAM was passed to analysis.
   The view is null.
   """
            }
        } else {
            report = """
       - Floating parent analysis task failed -
   Floating parent analysis was not executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis.
   The id is null.
   """
        }
    }
}
