/*
 * Works out which kind of container a player view really sits in (a RecyclerView, a WebView or a
 * ScrollView) and compares it with the type set in its configuration. The check runs as a
 * coroutine on the main thread: it validates the task parameters, inspects the player's direct
 * parent and child, and may register a hierarchy listener. It then polls for up to about fifteen
 * seconds for the WebView child to be removed or added. Finally it walks up the parent chain and
 * writes numbered messages into a report that createReport wraps with the analysis id.
 */
package tech.welraria.player.analysis.tasks

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView

import androidx.recyclerview.widget.RecyclerView

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import tech.welraria.player.PrimisPlayer
import tech.welraria.player.R
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.configuration.PrimisConfiguration.ImplementationType
import tech.welraria.player.extensions.delay
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.webview.views.PrimisWebView

class ImplementationTypeTask(

    override var params: HashMap<String, Any>?,

    override var isTaskActive: Boolean = false,

    override var taskExecuted: Boolean = false,

    override var isTaskCancelling: Boolean = false

) : AnalyzeTask() {

    /**
     * Looks up the player WebView by its fixed view id inside the configured host WebView or
     * RecyclerView. It returns null when the reference is unset or already cleared, or when no
     * view with that id exists there.
     */
    private fun PrimisConfiguration.findWebView() : WebView? {
        var primisWebView: WebView? = null
        when (implementationType) {
            ImplementationType.WEB_VIEW -> {
                primisWebView = hostAppWebView?.get()?.findViewById(R.id.primis_player_webview_id)
            }
            ImplementationType.RECYCLER_VIEW -> {
                primisWebView = recyclerView?.get()?.findViewById(R.id.primis_player_webview_id)
            }
            // A ScrollView setup holds no configured container view, so this case always leaves
            // the result null.
            ImplementationType.SCROLL_VIEW -> {/* do nothing */}
        }

        return primisWebView
    }

    /**
     * The leading pipes are margin markers for trimMargin, which strips the indentation so that
     * the id header and the collected report line up.
     */
    override fun createReport(): String {
        return """| 
            |       -------- id: $idForAnalysis --------
            |       
            |   Implementation type test result:
            |   $report
            |   """.trimMargin()
    }

    /**
     * The three parameters are checked in order, and the first missing one writes a failure report
     * and returns before any coroutine starts. In that case taskExecuted is not set here. A value
     * of another type fails the nullable cast with ClassCastException.
     */
    override fun execute() {

        val extractedId = getParamForKey("idForAnalysis") as Int?
        if (extractedId == null) {
            report = " \n       - Implementation type task failed - \n   Implementation type task was not " +
                    "executed since no ID_FOR_ANALYSIS_PARAM was passed to analysis.\n   The id is null.\n   "
            return
        } else {
            idForAnalysis = extractedId
        }

        val extractedPrimisPlayer = getParamForKey("primisPlayer") as PrimisPlayer?
        if (extractedPrimisPlayer == null) {
            report = " \n   PrimisPlayer variable was null.\n "
            return
        }

        val extractedConfiguration = getParamForKey("configuration") as PrimisConfiguration?
        if (extractedConfiguration == null) {
            report = " \n       - Implementation type task failed - \n   Implementation type task was not " +
                    "executed since no CONFIGURATION_PARAM was passed to analysis. \n   The configuration is null.\n   "
            return
        }

        // execute returns at once, and report and taskExecuted are filled only when this coroutine
        // finishes. The Main dispatcher is needed because the coroutine reads view parents,
        // children and listeners.
        job = CoroutineScope(Dispatchers.Main).launch {

            // super.execute() runs only after all three parameters have passed validation.
            super.execute()

            LoggerUtils.analysisLog("Checking implementation type for id: $idForAnalysis ....")

            // starting with the player
            var currentParent: ViewParent? = extractedPrimisPlayer.parent
            // This stays null if neither the configuration lookup nor the parent walk finds a
            // known container, and null is reported as a mismatch.
            var foundType: ImplementationType? = null
            var message: String
            // Set only while a FrameLayout-hosted player still holds its child, and cleared by the
            // removal callback.
            var hasChildAndNeedToWait = false
            // Set when a player without a FrameLayout parent has or gets a PrimisWebView child,
            // and it ends the polling loop early.
            var hasChildInScrollViewAndNeedToFinish = false
            // Captured by the listeners so the walk can start from the WebView's new parent once
            // the WebView is moved.
            var primisWebView: PrimisWebView? = null
            // Records that this task replaced the player's hierarchy listener, so it is cleared
            // only in that case.
            var hierarchyListenerSet = false

            // first check whether the direct parent is a FrameLayout, and if it is identify it
            val hasParent = currentParent is FrameLayout
            if (currentParent is FrameLayout) {
                // The id check tells the SDK's own floating container apart from a FrameLayout
                // supplied by the host app. Both cases point to a container that had not been laid
                // out yet.
                if ((currentParent as View).id == R.id.primis_player_floating_container_id) {
                    message = """| 
                                                |   $messageCounter). PrimisPlayer attached to its floating container. This may happen when 
                                                |   adding PrimisPlayer to view but its container was not yet drawn (laid out). 
                                                |   Maybe in RecyclerView or WebView implementations --->>> need further analysis.
                                                |   """.trimMargin()
                } else {
                    message = """| 
                                                |   $messageCounter). PrimisPlayer attached to the host application's floating container.
                                                |   This may happen when adding PrimisPlayer to view but its container was not yet 
                                                |   drawn (laid out). 
                                                |   Maybe in RecyclerView or WebView implementations --->>> need further analysis.
                                                |   """.trimMargin()
                }
            } else {
                message = """| 
                                            |   $messageCounter). The direct parent of PrimisPlayer is not in the type of FrameLayout.
                                            |   It is recommended to use FrameLayout as the container of PrimisPlayer.
                                            |   """.trimMargin()
            }

            // Each message template is evaluated before appendAndIncrease, so it embeds the
            // counter value from before this append.
            appendAndIncrease(message)

            // in this stage we need to examine its child
            if (hasParent) {
                if (extractedPrimisPlayer.childCount == 0) {
                    message = """| 
                                            |   $messageCounter). PrimisPlayer has no child (WebView). 
                                            |   """.trimMargin()

                    // With no child present, the configuration's own container is searched. A hit
                    // presets foundType, but the parent walk below can still overwrite it.
                    val primisInConfiguration = extractedConfiguration.findWebView()
                    if (primisInConfiguration != null) {
                        // the WebView was found inside the configured implementation type, so that type is right
                        foundType = extractedConfiguration.implementationType
                        message = """| 
                                                |   $messageCounter). PrimisPlayer's WebView was found in its implementation type hence, 
                                                |   the implementation type is right.
                                                |   """.trimMargin()
                    }
                } else {
                    // Waiting is needed because the child is expected to leave the floating
                    // container for its static container, and that new parent decides the type.
                    hasChildAndNeedToWait = true
                    message = """| 
                                            |   $messageCounter). PrimisPlayer has a child (WebView) --->>> Need further analysis.
                                            |   """.trimMargin()

                    // observe when the child will be removed
                    extractedPrimisPlayer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {

                        override fun onChildViewAdded(parent: View?, child: View?) {}

                        override fun onChildViewRemoved(parent: View?, child: View?) {
                            // Only a removed PrimisWebView counts. Other children leaving the
                            // player neither record a view nor end the wait.
                            if (child is PrimisWebView) {
                                primisWebView = child
                                hasChildAndNeedToWait = false
                            }
                        }
                    })
                    hierarchyListenerSet = true
                }

                appendAndIncrease(message)
            } else {
                // otherwise we may need to wait for a web view to be added
                if (extractedPrimisPlayer.childCount == 0) {
                    message = """| 
                                            |   $messageCounter). PrimisPlayer has no child (ScrollView). Need to wait for the 
                                            |   WebView to be added.
                                            |   """.trimMargin()

                    extractedPrimisPlayer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {

                        override fun onChildViewAdded(parent: View?, child: View?) {
                            // The player's parent is not a FrameLayout here, so the analysis waits
                            // for the WebView to be attached and then follows it.
                            if (child is PrimisWebView) {
                                primisWebView = child
                                hasChildInScrollViewAndNeedToFinish = true
                            }
                        }

                        override fun onChildViewRemoved(parent: View?, child: View?) {}
                    })
                    hierarchyListenerSet = true
                } else {
                    hasChildInScrollViewAndNeedToFinish = true
                    message = """| 
                                            |   $messageCounter). PrimisPlayer has no child (ScrollView). Need to wait for the 
                                            |   WebView to be added.
                                            |   """.trimMargin()
                }

                appendAndIncrease(message)
            }

            // now we wait for a child to be moved (or to be added)
            for (i in 0 until 15*1000 step 1000) {
                // Polls once a second. i runs 0, 1000, … 14000, so there are at most 15 polls
                // (about 15 s). Without a FrameLayout parent the loop waits for the add listener;
                // otherwise it exits after the first second unless the removal listener was registered.
                delay(1000)
                // For example, a FrameLayout parent with no child leaves hasChildAndNeedToWait
                // false, so the loop breaks after the first delay. A player that still holds its
                // child keeps polling until the removal callback fires or the polls run out.
                if ((hasParent && !hasChildAndNeedToWait) || hasChildInScrollViewAndNeedToFinish || i == 15*1000) {
                    break
                }
            }
            // ViewGroup keeps only one hierarchy listener, so clearing it here also drops any
            // listener set before this task. It stops the closures from changing the local flags
            // after the analysis.
            if (hierarchyListenerSet) {
                extractedPrimisPlayer.setOnHierarchyChangeListener(null)
            }

            // it means that we removed it and we should take it from its static container
            if (!hasChildAndNeedToWait) {
                // After a removal or addition, the WebView's current parent replaces the player's
                // parent as the walk start. If no WebView was captured, the walk starts from the
                // player's original parent.
                val webViewParent = primisWebView?.parent
                if (webViewParent != null) {
                    currentParent = webViewParent

                    message = """| 
                                            |   $messageCounter). The WebView moved to its static container --->>> need further analysis.
                                            |   """.trimMargin()
                    appendAndIncrease(message)
                }
            } else {
                message = """| 
                                        |   $messageCounter). The WebView moved to its static container --->>> need further analysis.
                                        |   """.trimMargin()
                appendAndIncrease(message)
            }

            // now we travel on the parents
            while (currentParent != null) {
                if (currentParent is RecyclerView) {
                    foundType = ImplementationType.RECYCLER_VIEW
                    break
                }

                if (currentParent is WebView) {
                    foundType = ImplementationType.WEB_VIEW
                    break
                }

                if (currentParent is ScrollView) {
                    foundType = ImplementationType.SCROLL_VIEW
                    break
                }

                // we continue searching if it is not any of them
                currentParent = currentParent.parent
            }

            message = """| 
                                    |   $messageCounter). According to hierarchy check, it was found that PrimisPlayer is in: 
                                    |   $foundType
                                    |   """.trimMargin()
            appendAndIncrease(message)

            // add data and check if expected implementation type was equal to one we found
            if (foundType != extractedConfiguration.implementationType) {

                // The configured container is fetched only to print it next to the container that
                // was found. SCROLL_VIEW has no stored view, so it prints null.
                val expectedView = when (extractedConfiguration.implementationType) {
                    ImplementationType.WEB_VIEW -> {
                        extractedConfiguration.hostAppWebView?.get()
                    }

                    ImplementationType.RECYCLER_VIEW -> {
                        extractedConfiguration.recyclerView?.get()
                    }

                    ImplementationType.SCROLL_VIEW -> {
                        // there is no real view represents a scroll view
                        null
                    }
                }

                // currentParent here is the ancestor where the walk stopped, or null when the walk
                // reached the top without a match.
                message = """| 
                        |   $messageCounter). The implementation type that was found is different than the object 
                        |   sent to PrimisPlayer.
                        | 
                        |   The direct implementation type object is: $currentParent
                        |   The implementation type object that was sent to PrimisPlayer is: $expectedView
                        |   """.trimMargin()

            } else {
                message = """| 
                        |   $messageCounter). Everything is ok with implementation type. 
                        |   """.trimMargin()
            }

            appendAndIncrease(message)

            // The report is taken from the shared buffer only after all messages are appended.
            // taskExecuted flips to true only on this successful path.
            report = sb.toString()
            taskExecuted = true
        }
    }
}
