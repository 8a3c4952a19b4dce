package tech.welraria.player.analysis.tasks

import android.graphics.Rect
import android.view.TextureView
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.extensions.delay
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisException
import tech.welraria.player.webview.models.WVCommData
import tech.welraria.player.webview.views.PrimisWebView

internal class ImaAdTask(
    override var params: HashMap<String, Any?>?,
    override var isTaskActive: Boolean = false,
    override var taskExecuted: Boolean = false,
    override var isTaskCancelling: Boolean = false,
    override var pointOfReport: CriticalAnalysisPoints = CriticalAnalysisPoints.IMA_AD_TASK,
) : OngoingActivityTask(params, isTaskActive, taskExecuted, isTaskCancelling) {
    private var canGoNext = false
    // updates that arrived while an earlier one was still unread, in arrival order
    private val pendingUpdates = ArrayDeque<HashMap<String, Any?>>()

    private fun takeNext(): Boolean = synchronized(pendingUpdates) {
        if (!canGoNext) {
            pendingUpdates.removeFirstOrNull()?.let { next ->
                next.forEach { (key, value) -> params?.set(key, value) }
                canGoNext = true
            }
        }
        canGoNext
    }
    /**
     * Each flag is set to true at most once, on the first matching callback; nothing here resets
     * it.
     */
    private val imaLifecycleArray = hashMapOf<String, Boolean>(
        "init" to false,
        "start" to false,
        "destruct" to false
    )


    private fun findParent(textureView: TextureView): ViewGroup? {
        var parent = textureView.parent
        while (parent != null) {
            if (parent is PrimisWebView) {
                return parent as ViewGroup
            }
            parent = parent.parent
        }
        // The loop only ends with parent null, so this returns null when no PrimisWebView is an
        // ancestor.
        return parent as ViewGroup?
    }


    private suspend fun registerAndValidate(imaData : WVCommData) {
        // A value that is not a String throws ClassCastException, which reaches the generic branch
        // of the handler in execute.
        val imaCallback = imaData.value as String
        // mark the callback as received
        if (imaLifecycleArray[imaCallback] == false) {
            imaLifecycleArray[imaCallback] = true
        }
        LoggerUtils.analysisLog("IMA callback: $imaCallback")
        // print data
        LoggerUtils.analysisLog("IMA data: ${imaData.data}")
        when (imaCallback) {
            "init" -> {
                validateInitData(imaData)
            }
            "start" -> {
                validateStartData(imaData)
            }
            "destruct" -> {
               validateDestructData(imaData)
                // Destruct is the last expected callback, so this returns without waiting for
                // another update.
                return
            }
        }
        // wait until updateTask delivers the next callback
        while(!takeNext()) {
            delay(1000)
        }
    }


    private fun updateData(): WVCommData? {
        // A value of another type under this key throws ClassCastException instead of returning
        // null. The flag is reset as the data is read, so the next stage waits for a fresh
        // updateTask call instead of reusing this one.
        return synchronized(pendingUpdates) {
            canGoNext = false
            getParamForKey("imaPlayerCallbackData") as WVCommData?
        }
    }

    /**
     * Checks the TextureView received with the destruct callback:
     * if it is still attached to a parent, the ad was not removed properly.
     */

    private fun validateDestructData(imaData: WVCommData) {
        // The TextureView comes from the "adDestructed" param, not from imaData. If that param is
        // absent, nothing is appended.
        val imaTW = getParamForKey("adDestructed") as TextureView?
        if (imaTW != null) {
            val parent = imaTW.parent
            if (parent == null) {
                // if there is no parent, the IMA ad was destructed and removed -> ok
                appendAndIncrease(
                    """| 
                    |       -- Google IMA ad DESTRUCTED analysis --
                    |   TextureView has no parent after calling destruct IMA --> Ad destructed and removed
                    |   
                    |   """.trimMargin()
                )
            } else {
                // if there is a parent, the IMA ad was not destructed and removed -> not ok
                appendAndIncrease(
                    """| 
                    |       -- Google IMA ad analysis --
                    |   TextureView still has a parent after calling destruct IMA --> Ad was not destructed properly
                    |   
                    |   """.trimMargin()
                )
            }
        }
    }

    private fun validateInitData(imaData: WVCommData) {
        // ok, check if data received is good
        // check it's valid VAST link
        val vastUrl = imaData["vastUrl"]
        if (vastUrl != null) {
            vastUrl as String
            if (!vastUrl.startsWith("https://")) {
                // vast link is not https, not ok
                appendAndIncrease(
                    """| 
                    |       -- Vast URL check failed --
                    |   Vast URL does not starts with https://
                    |   
                    |   """.trimMargin()
                )
            } else {
                // vast link is https, ok
                appendAndIncrease(
                    """| 
                    |       -- Vast URL check passed --
                    |   Vast URL starts with https://
                    |   
                    |   """.trimMargin()
                )
            }
        }


        // check if width is valid
        try {
            val width = imaData["width"]
            if (width != null) {
                // A boxed Int or Long is not a Double, so an integer width lands in the catch
                // below, not in the range check.
                width as Double
                // Zero counts as invalid for width and height, but x and y below accept zero and
                // reject only negatives.
                if (width <= 0) {
                    // width is invalid, not ok
                    appendAndIncrease(
                        """| 
                        |       -- IMA ad width check failed --
                        |   The width received from the player is invalid - cannot be a real size. The width is: $width
                        |   
                        |   """.trimMargin()
                    )
                } else {
                    // width is valid, ok
                    appendAndIncrease(
                        """| 
                        |       -- IMA ad width check passed --
                        |   The width received from the player is valid. The width is: $width
                        |   
                        |   """.trimMargin()
                    )
                }
            }
        } catch (e: ClassCastException) {
            // width is not a double, not ok
            appendAndIncrease(
                """| 
                    |       -- IMA ad width check failed --
                    |   The width received from the player is invalid and cannot be cast to Double. The width is: ${imaData["width"]}
                    |   
                    |   """.trimMargin()
            )

        }


        // check if height is valid
        try {
            val height = imaData["height"]
            if (height != null) {
                height as Double
                if (height <= 0) {
                    // height is invalid, not ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad height check failed:
                        |   The height received from the player is invalid - cannot be a real size. The height is: $height
                        |   
                        |   """.trimMargin()
                    )
                } else {
                    // height is valid, ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad height check passed:
                        |   The height received from the player is valid. The height is: $height
                        |   
                        |   """.trimMargin()
                    )
                }
            }
        } catch (e: ClassCastException) {
            // height is not a double, not ok
            appendAndIncrease(
                """| 
                    |       -- Google IMA ad INIT analysis --
                    |       - IMA ad height check failed:
                    |   The height received from the player is invalid and cannot be cast to Double. The height is: ${imaData["height"]}
                    |   
                    |   """.trimMargin()
            )
        }


        // check if x is valid
        try {
            val x = imaData["x"]
            if (x != null) {
                x as Double
                if (x < 0) {
                    // x is invalid, not ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad x check failed:
                        |   The x received from the player is invalid - cannot be a real size. The x is: $x
                        |   
                        |   """.trimMargin()
                    )
                } else {
                    // x is valid, ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad x check passed:
                        |   The x received from the player is valid. The x is: $x
                        |   
                        |   """.trimMargin()
                    )
                }
            }} catch (e: ClassCastException) {
            // x is not a double, not ok
            appendAndIncrease(
                """| 
                    |       -- Google IMA ad INIT analysis --
                    |       - IMA ad x check failed:
                    |   The x received from the player is invalid and cannot be cast to Double. The x is: ${imaData["x"]}
                    |   
                    |   """.trimMargin()
            )
        }




        // check if y is valid
        try {
            val y = imaData["y"]
            if (y != null) {
                y as Double
                if (y < 0) {
                    // y is invalid, not ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad y check failed:
                        |   The y received from the player is invalid - cannot be a real size. The y is: $y
                        |   
                        |   """.trimMargin()
                    )
                } else {
                    // y is valid, ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad INIT analysis --
                        |       - IMA ad y check passed:
                        |   The y received from the player is valid. The y is: $y
                        |   
                        |   """.trimMargin()
                    )
                }
            }} catch (e: ClassCastException) {
            // y is not a double, not ok
            appendAndIncrease(
                """| 
                    |       -- Google IMA ad INIT analysis --
                    |       - IMA ad y check failed:
                    |   The y received from the player is invalid and cannot be cast to Double. The y is: ${imaData["y"]}
                    |   
                    |   """.trimMargin()
            )
        }
    }


    private fun validateStartData(imaData: WVCommData) {

        // publisher end
        // 1) PrimisWebView contains IMA ad view

        // WebView side
        // 2) The IMA ad view is valid (has width and height)
        val primisWebView = getParamForKey("primisWebView") as PrimisWebView?
        if (primisWebView != null) {
            // check if PrimisWebView contains any children
            if (primisWebView.childCount == 0) {
                // no children, not ok
                appendAndIncrease(
                    """| 
                    |       -- Google IMA ad START analysis --
                    |   PrimisWebView does not have children thus no ad is shown
                    |   
                    |   """.trimMargin()
                )
            } else {
                // has children, ok
                appendAndIncrease(
                    """| 
                        |       -- Google IMA ad START analysis --
                        |   PrimisWebView has ${primisWebView.childCount} children thus ad should be shown
                        |   
                        |   """.trimMargin()
                )
            }
            // If "adStarted" is absent, only the child-count result is reported for this callback.
            val imaTW = getParamForKey("adStarted") as TextureView?
            if (imaTW != null) {
                // found IMA ad view, ok, can now check if width and height are valid
                // check if IMA ad view is attached to a PrimisWebView
                if (findParent(imaTW) != primisWebView) {
                    // IMA ad view is not attached to PrimisWebView, not ok
                    appendAndIncrease(
                        """| 
                        |       -- Google IMA ad START analysis --
                        |   PrimisWebView is not the parent of the IMA ad view.
                        |   TextureView's parent: ${imaTW.parent}
                        |   
                        |   """.trimMargin()
                    )

                } else {
                    // IMA ad view is attached to PrimisWebView, check its size and location.

                    // position of PrimisWebView
                    var rectPWV = Rect()

                    primisWebView.getGlobalVisibleRect(rectPWV)

                    // position of IMA ad view
                    var rectTW = Rect()


                    imaTW.getGlobalVisibleRect(rectTW)

                    // check if rectTW and rectPWV align (top left)
                    // if they don't align, not ok
                    // we use message as a result, to check if there's an error in logs
                    var message = ""
                    // Only the top-left corners are compared in window coordinates. The
                    // TextureView may be smaller than PrimisWebView and still pass.
                    if (rectTW.left != rectPWV.left || rectTW.top != rectPWV.top) {

                        // message doubles as a failure flag: any failed check makes it non-empty,
                        // which suppresses the "passed" entry below.
                        message = """| 
                                |       -- Google IMA ad START analysis --
                                |   The Google IMA ad view is not aligned with Top and/or Left of PrimisWebView.
                                |   PrimisWebView - 
                                |   Top: ${rectPWV.top}
                                |   Left: ${rectPWV.left}
                                |   
                                |   TextureView - 
                                |   Top: ${rectTW.top}
                                |   Left: ${rectTW.left}
                                |   
                                |   """.trimMargin()
                        appendAndIncrease(
                            message

                        )
                    }

                    // View width and height are layout sizes; they are 0 until the view has been
                    // laid out.
                    if (imaTW.width <= 0 || imaTW.height <= 0) {
                        // width or height is invalid, not ok
                        message = """| 
                                |       -- Google IMA ad START analysis --
                                |   TextureView has no width or height.
                                |   Width: ${imaTW.width}
                                |   Height: ${imaTW.height}
                                |   
                                |   """.trimMargin()
                        appendAndIncrease(
                            message
                        )
                    }


                    // test passed all checks
                    if (message.isEmpty()) {
                        // This is reached only when neither the alignment check nor the size check
                        // appended a failure.
                        appendAndIncrease(
                            """| 
                            |       -- Google IMA ad START analysis --
                            |   Data validation and UI validation with Google IMA - START - passed
                            |   
                            |   """.trimMargin()
                        )
                    }

                }
            }
        }
    }

    override fun createReport(): String {
       return """| 
            |       -- Report for IMA sdk for id: ${idForAnalysis}--
            |   $report
            |   """.trimMargin()
    }

    override fun execute() {
        super.execute()
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            when (exception) {
                is PrimisException -> {
                    isTaskCancelling = true
                    taskExecuted = true
                    LoggerUtils.analysisLog("IMA task was cancelled due to:\n${exception.message ?: ""}")
                }
                else -> LoggerUtils.analysisLog("An error occurred in IMA task\n${exception.message}")
            }

        }
        // The handler runs only if the launched block throws. A PrimisException marks the task
        // both cancelling and executed. Any other exception is only logged, so taskExecuted stays
        // false and report keeps whatever it last held.
        setJob( CoroutineScope(Dispatchers.Default).launch(exceptionHandler) {
            // A task cancelled before its coroutine starts ends here without setting taskExecuted.
            if (isTaskCancelling) {
                LoggerUtils.analysisLog("Task for IMA was cancelled")
                return@launch
            }
            LoggerUtils.analysisLog("Checking IMA ad for id: $idForAnalysis ....")
                // updateData checks if we have new data for the IMA ads
                // if there is, we validate and register it
                // if there is not, we skip
                var message = ""
                // If no callback data is present at any stage, the remaining stages are skipped
                // and the task finishes with the report built so far, which is empty if this first
                // read is null.
                updateData()?.let { imaData ->
                    if (imaData.value != "init") {
                        message = """| 
                            |       -- IMA ad received ${imaData.value} callback before completing lifecycle - INIT
                            |       
                            |       This may happen if AnalysisManager started to analyze IMA before the init command 
                            |   """.trimMargin()
                        appendAndIncrease(
                            message
                        )
                        // The report is copied here because the throw below skips the final
                        // assignment at the end of the block, and the handler never copies sb into
                        // report.
                        report = sb.toString()
                        taskExecuted = true
                        throw PrimisException("IMA destructed before time")
                    } else {
                        registerAndValidate(imaData)
                    }
                    // Each stage re-reads the same "imaPlayerCallbackData" key. It depends on
                    // updateTask having overwritten that key before setting canGoNext. If it has
                    // not, the init data is read again and fails the "start" check.
                    updateData()?.let { imaData ->
                        if (imaData.value != "start") {
                            message = """| 
                            |       -- IMA ad received ${imaData.value} callback before completing lifecycle - START
                            |   """.trimMargin()
                            appendAndIncrease(
                                message
                            )
                            report = sb.toString()
                            taskExecuted = true
                            throw PrimisException("IMA destructed before time")
                        } else {
                            registerAndValidate(imaData)
                        }
                        // The third callback is accepted whatever its value. Only "destruct"
                        // returns without waiting, so any other value leaves the task polling
                        // until one more updateTask call arrives.
                        updateData()?.let { imaData ->
                            registerAndValidate(imaData)
                        }
                    }
            }
            report = sb.toString()
            taskExecuted = true
        })

    }

    override fun updateTask(params: HashMap<String, Any?>) {
        synchronized(pendingUpdates) {
            if (canGoNext) {
                // an earlier update is still unread, so this one waits its turn
                pendingUpdates.addLast(HashMap(params))
                return
            }
            params.forEach { (key, value) ->
                this.params?.set(key, value)
            }
            // The flag is set after the merge so that the stage resumed in registerAndValidate reads
            // the new values. If this.params is null, the values are dropped but the waiting stage
            // still resumes.
            canGoNext = true
        }

    }
}
