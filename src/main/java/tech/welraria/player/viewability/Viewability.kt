/*
 * Measures how much of a player view is visible inside the host layout and sends the result
 * through a network service. The constructor chooses state, listener and network handlers based on
 * whether a RecyclerView reference was passed and whether overlap detection is enabled in
 * webConfig. It then registers listeners that all feed updateUtilsData. That method updates the
 * shared playerState and either calls getViewabilityPCT, which computes percentages on a
 * background coroutine and sends after a 600 ms timer, or sendRecyclerViewViewabilityReport, which
 * sends at once. A separate coroutine loop polls for overlapping views, and destruct stops all of
 * this and clears the state.
 */
package tech.welraria.player.viewability

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.HorizontalScrollView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.ViewabilityNetworkModule
import tech.welraria.player.viewability.network.services.ViewabilityResultService
import tech.welraria.player.viewability.state.ViewabilityStateModule
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule

/**
 * hierarchy is read only in setListeners, where it is scanned for a HorizontalScrollView;
 * recyclerView being present and non-cleared at construction switches the whole object into
 * RecyclerView mode.
 */
class Viewability(
    val view: View,                                   // player container view
    val webView: WebView,                             // webView container view
    val context: Context,
    private var hierarchy: List<ViewGroup>,
    private val recyclerView: WeakReference<RecyclerView>? = null,
    private val webConfig: PrimisWebConfiguration?,
) : Destructible {

    /**
     * Created in init and cleared in destruct; addFriendlyViews stores its ids in playerState
     * rather than here.
     */
    private var friendlyViewIdsList: HashSet<Int>? = null

    @Volatile
    var playerState: ViewabilityDO?

    lateinit var resultCallback: ViewabilityResultService.ResultCallback

    /**
     * Holds the latest percentage computation; getViewabilityPCT cancels an active one before
     * starting another.
     */
    private var viewabilityPCTJob: Job? = null
    private var overlappingViewDetectionJob: Job? = null
    /**
     * Holds the timer of the pending delayed report, so a newer computation can cancel an older
     * report that has not fired yet.
     */
    internal var reportTimer: Timer = Timer()
    private var isHorizontalScroll: Boolean = false
    /**
     * Becomes false when the overlap loop finds the player overlapped; updateStatus then skips
     * recomputing, and getViewabilityPCT passes it on as inBackground = !isPlayerVisible.
     */
    private var isPlayerVisible = true
    /**
     * Evaluated once at construction, so the mode stays fixed even if the weak reference is
     * cleared later.
     */
    private val isInRecyclerView: Boolean = recyclerView?.get() != null
    /**
     * Starts as true and is set to null in destruct, after which getPlayerVisibilityLiveData
     * returns null.
     */
    private var mutablePlayerVisibilityLiveData: MutableLiveData<Boolean>? = MutableLiveData(true)

    private lateinit var viewabilityStateModule: ViewabilityStateModule
    private lateinit var viewabilityUtilsModule: ViewabilityUtilsModule
    private lateinit var viewabilityNetworkModule: ViewabilityNetworkModule

    /**
     * The three modules must be built before setListeners runs, since it uses the lateinit
     * viewabilityUtilsModule.
     */
    init {
        friendlyViewIdsList = HashSet<Int>()
        // EMPTY.value is nullable; if it is null, the field writes below are skipped and
        // playerState stays null.
        playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value
        LoggerUtils.primisLog("webConfig: $webConfig")
        LoggerUtils.primisLog("Viewability init")
        // Only a snapshot; later attach events update this flag.
        playerState?.attached = view.isAttachedToWindow
        playerState?.hasFocus = true
        playerState?.isFloating = false

        var stateList: ArrayList<ViewabilityStateModule.Type> = arrayListOf<ViewabilityStateModule.Type>()
        // The OVERLAPPING_DETECTION state type is added only when the web configuration enables
        // it.
        if (webConfig?.overlappingDetectionWebConfig?.isEnabled == true) {
            stateList.add(ViewabilityStateModule.Type.OVERLAPPING_DETECTION)
        }
        // RECYCLERVIEW and SCROLLVIEW state types are mutually exclusive and follow the mode fixed
        // at construction.
        if (isInRecyclerView) {
            stateList.add(ViewabilityStateModule.Type.RECYCLERVIEW)
        } else {
            stateList.add(ViewabilityStateModule.Type.SCROLLVIEW)
        }
        viewabilityStateModule = ViewabilityStateModule(
            stateList
        )

        // Window focus is tracked in both modes; the other listener types depend on the mode.
        var utilsList: ArrayList<ViewabilityUtilsModule.Type> = arrayListOf<ViewabilityUtilsModule.Type>(
            ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER)
        if (!isInRecyclerView) {
            utilsList.addAll(listOf(ViewabilityUtilsModule.Type.ATTACH_LISTENER, ViewabilityUtilsModule.Type.SCROLL_LISTENER,
                ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER))
        } else {
            utilsList.add(ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER)
        }
        viewabilityUtilsModule = ViewabilityUtilsModule(
            utilsList
        )

        // Only the RESULT network type is set up, and it is the one sendViewabilityResult uses.
        var networkList: ArrayList<ViewabilityNetworkModule.Type> = arrayListOf<ViewabilityNetworkModule.Type>(
            ViewabilityNetworkModule.Type.RESULT)
        viewabilityNetworkModule = ViewabilityNetworkModule(
            networkList
        )

        setListeners(view)
    }

    /**
     * Sends the given viewability state through the result network service.
     */
    internal fun sendViewabilityResult(viewabilityDO: ViewabilityDO) {
        // resultCallback is lateinit, so it must be assigned before the first result is sent, or
        // Kotlin throws UninitializedPropertyAccessException.
        viewabilityNetworkModule.adapter.getNetworkAndSend(ViewabilityNetworkModule.Type.RESULT, resultCallback,viewabilityDO)
    }

    /**
     * Set listeners on the views that could change the player state.
     */
    private fun setListeners(view: View) {
        // Any HorizontalScrollView anywhere in the hierarchy sets the flag; it is never reset to
        // false.
        hierarchy.forEach {
            if (it is HorizontalScrollView) {
                isHorizontalScroll = true
            }
        }

        // Window Focus
        viewabilityUtilsModule.adapter.registerUtil(ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER, view, ::updateUtilsData)

        // In scroll mode, scroll and attach listeners go on the container view, while the
        // visibility listener goes on the WebView.
        if (!isInRecyclerView) {

            // ScrollBar
            viewabilityUtilsModule.adapter.registerUtil(ViewabilityUtilsModule.Type.SCROLL_LISTENER, view, ::updateUtilsData)

            // View Detached/Attached Listener
            viewabilityUtilsModule.adapter.registerUtil(ViewabilityUtilsModule.Type.ATTACH_LISTENER, view, ::updateUtilsData)

            // WebView Visibility Change Listener
            viewabilityUtilsModule.adapter.registerUtil(ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER, webView, ::updateUtilsData)
        } else {
            // Fall back to the un-flow state when there is no player state
            if (playerState == null) {
                // Reached only if EMPTY.value was null during init, so RecyclerView mode still has
                // a state object to update.
                playerState = ViewabilityDO.ViewabilityDOEnum.GO_UN_FLOW.value
            }

            // If the RecyclerView was already collected, no scroll listener is registered.
            recyclerView?.get()?.let {
                viewabilityUtilsModule.adapter.registerUtil(ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER, it, ::updateUtilsData)
            }
        }
    }

    /**
     * Callback shared by all registered listeners; a null viewabilityDO is ignored, and each
     * branch copies only the fields that its listener type reports.
     */
    internal fun updateUtilsData(viewabilityDO: ViewabilityDO?, type: ViewabilityUtilsModule.Type) {
        viewabilityDO?.let {
            when(type) {
                // On detach, isInView and attached are taken from PLAYER_IN_BACKGROUND (the inner
                // it shadows the listener data). On reattach of a non-floating player, positions
                // come from GO_UN_FLOW. Both cases then recompute percentages.
                ViewabilityUtilsModule.Type.ATTACH_LISTENER -> {
                    playerState?.attached = it.attached
                    if (playerState?.attached == false) {
                        ViewabilityDO.ViewabilityDOEnum.PLAYER_IN_BACKGROUND.value?.let {
                            // copy() replaces the playerState object, so code still holding the
                            // earlier reference keeps writing to the old instance.
                            playerState = playerState?.copy(isInView = it.isInView, attached = it.attached)
                        }

                    } else if (playerState?.isFloating == false) {
                        ViewabilityDO.ViewabilityDOEnum.GO_UN_FLOW.value?.let {
                            playerState = playerState?.copy(
                                isInView = it.isInView,
                                verticalPos = it.verticalPos,
                                horizontalPos = it.horizontalPos
                            )
                        }
                    }
                    getViewabilityPCT(view)
                }

                // Losing focus stops the overlap loop and regaining it restarts it; RecyclerView
                // mode reports right away and skips the percentage computation.
                ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER -> {
                    playerState?.hasFocus = it.hasFocus
                    if (playerState?.hasFocus == false) {
                        disableOverlappingViewDetection()
                    } else {
                        // When the activity has focus we want to check and run our overlapping detection coroutine
                        enableOverlappingViewDetection()
                    }
                    if (isInRecyclerView) {
                        sendRecyclerViewViewabilityReport()
                        return
                    }
                    getViewabilityPCT(view)
                }

                // Only the start of a scroll triggers work: the overlap state is reset to visible
                // and percentages are recomputed. A scroll that ends does nothing here.
                ViewabilityUtilsModule.Type.SCROLL_LISTENER -> {
                    playerState?.isScrolling = it.isScrolling
                    if (playerState?.isScrolling == true) {
                        isPlayerVisible = true

                        playerState?.isOverlapped = false

                        getViewabilityPCT(view)
                    }
                }

                // While scrolling, the player is marked inside and nothing is reported. When
                // scrolling stops, the index is compared with the visible range: index 5 with
                // visible 2..4 gives "above", and with visible 7..9 gives "below".
                ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER -> {
                    playerState?.isRecyclerViewScrolling = it.isScrolling

                    // while the recyclerView is scrolling the player is treated as inside
                    if (it.isScrolling) {
                        playerState?.isSwiped = false
                        playerState?.verticalPos = "inside"
                        return
                    }
                    playerState?.let { currentState ->
                        val indexInRecyclerView = currentState.indexInRecyclerView
                        // reset status if we scroll from previous position
                        playerState?.recyclerViewScrollDirection = it.recyclerViewScrollDirection
                        // An index of -1 means the position is unknown, so the range check is
                        // skipped and the report is sent directly.
                        if (indexInRecyclerView > -1) {
                            // nothing to do without visible range data from recyclerView
                            if (it.recyclerViewFirstVisibleIndex <= -1 || it.recyclerViewLastVisibleIndex <= -1) return
                            // check player position
                            val verticalPos =
                                if (indexInRecyclerView > it.recyclerViewLastVisibleIndex) "above"
                                else if (indexInRecyclerView < it.recyclerViewFirstVisibleIndex) "below"
                                else "inside"
                            // don't do anything if player position is the same as before scroll
                            if (verticalPos == playerState?.verticalPos) return
                            // Reached only when the position changed. These values are
                            // provisional, because sendRecyclerViewViewabilityReport overwrites
                            // isInView and verticalPos from the RECYCLERVIEW state it reads.
                            playerState?.isInView = 1
                            playerState?.isOverlapped = false
                            playerState?.verticalPos = verticalPos
                        }
                        sendRecyclerViewViewabilityReport()
                    }
                }
                // The overlap loop and the LiveData follow webView.isShown on every event, even
                // when isInView is unchanged; postValue is used because it may be called from a
                // non-main thread.
                ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER -> {
                    if (webView.isShown) {
                        enableOverlappingViewDetection()
                    } else {
                        disableOverlappingViewDetection()
                    }
                    mutablePlayerVisibilityLiveData?.postValue(webView.isShown)

                    // nothing to do if the in-view state has not changed
                    if (it.isInView == playerState?.isInView) return
                    // Visibility fields are stored only when isInView changed, and only then are
                    // percentages recomputed.
                    playerState?.webViewVisibilityState = it.webViewVisibilityState
                    playerState?.isInView = it.isInView
                    if (!isInRecyclerView) {
                        getViewabilityPCT(view)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Trigger player or recyclerView situation update:
     * getViewabilityPCT(view)              - for Simple Player
     * sendRecyclerViewViewabilityReport()  - for recyclerView
     */
    fun updateStatus() {
        // RecyclerView mode always reports. Scroll mode recomputes only while the overlap loop
        // considers the player visible.
        if (isInRecyclerView) {
            sendRecyclerViewViewabilityReport()
            return
        }
        if (isPlayerVisible) {
            getViewabilityPCT(view)
        }
    }

    /**
     * This function is a core method that calculates the detected view percentage and collects all necessary data
     * to send the result. To do so, it queries the state module with the type SCROLLVIEW,
     * which collects the state of the scroll view and provides the visibility percentage (totalPCT).
     */
    private fun getViewabilityPCT(view: View) {
        // Cancel job if exists and is active
        if (viewabilityPCTJob?.isActive == true) {
            // Only the newest computation should update playerState and schedule a report.
            cancelViewabilityPCTJob()
        }

        // Create coroutine exception handler
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            LoggerUtils.primisLog("Viewability - error in getViewabilityPCT(): message - ${exception.message}, exception - $exception")
        }

        // Create job
        viewabilityPCTJob = CoroutineScope(Dispatchers.Default).launch(coroutineExceptionHandler) {
            // Get viewability state
            var state: ViewabilityDO? = null
            // If playerState is null, state stays null and the writes below are no-ops. Otherwise
            // the query starts from EMPTY, carrying attached, isInWebView, hasFocus and the
            // overlap-derived inBackground.
            playerState?.let { playerState ->
                state = viewabilityStateModule.adapter.getState(ViewabilityStateModule.Type.SCROLLVIEW, view,
                    ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(
                        attached = playerState.attached,
                        isInWebView = playerState.isInWebView,
                        inBackground = !isPlayerVisible,
                        hasFocus = playerState.hasFocus
                    ))
            }
            // Add to playerState
            playerState?.isInView = state?.isInView ?: 0
            // Missing results fall back to 0 so stale percentages are not kept.
            playerState?.horizontalPCT = state?.horizontalPCT ?: .0
            playerState?.verticalPCT = state?.verticalPCT ?: .0
            playerState?.totalPCT = state?.totalPCT ?: .0

            // Take the attached flag from playerState
            if (state != null) {
                // The attached flag in the report comes from playerState, not from the SCROLLVIEW
                // state.
                state?.attached = playerState?.attached == true
            }

            if (state != null) {
                // Launch timer to update playerState & send viewability value
                val timer = Timer()
                // Swapping under the instance lock cancels any earlier pending report. For
                // example, computations 200 ms apart send a single report, about 600 ms after the
                // second one.
                synchronized(this@Viewability) {
                    reportTimer.cancel()
                    reportTimer = timer
                }
                // The 600 ms delay debounces bursts of events into one report.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // A floating player that is above or below moves to the GO_FLOW_ABOVE or
                        // GO_FLOW_BELOW positions in playerState; the report still sends the
                        // computed state, not playerState.
                        if (playerState?.isFloating == true && state?.verticalPos == "above") {
                            ViewabilityDO.ViewabilityDOEnum.GO_FLOW_ABOVE.value?.let {
                                playerState = playerState?.copy(
                                    verticalPos = it.verticalPos,
                                    horizontalPos = it.horizontalPos,
                                    attached = it.attached
                                )
                            }
                        } else if (playerState?.isFloating == true && state?.verticalPos == "below") {
                            ViewabilityDO.ViewabilityDOEnum.GO_FLOW_BELOW.value?.let {
                                playerState = playerState?.copy(
                                    verticalPos = it.verticalPos,
                                    horizontalPos = it.horizontalPos,
                                    attached = it.attached
                                )
                            }
                        }
                        // state was non-null when the timer was scheduled and is not reassigned
                        // afterwards.
                        sendViewabilityResult(state!!)
                        // Cancelling after the single run ends this timer's thread.
                        timer.cancel()
                    }
                }, 600L)
            }
        }
    }

    /**
     * Add ids of view elements defined by developers
     * param : list - ids of the friendly views
     * return : true if successfully added, else false.
     */
    fun addFriendlyViews(list: HashSet<Int>?): Boolean {
        // A null list is rejected without touching playerState.
        if (list == null) {
            return false
        }

        // The ids are stored in a copy of playerState; if playerState is null, the copy yields
        // null and the check below returns false.
        playerState = playerState?.copy(friendlyViewsList = list)

        if (playerState?.friendlyViewsList == null) {
            return false
        }
        return true
    }

    /**
     * Recomputes percentages without the visibility check that updateStatus applies.
     */
    fun enableViewabilityPCTJob() = getViewabilityPCT(view)

    /**
     * The reference is kept, so the job's isActive is false afterwards.
     */
    fun cancelViewabilityPCTJob() {
        viewabilityPCTJob?.cancel()
    }

    /**
     * Also drops the reference; used from destruct.
     */
    private fun disableViewabilityPCTJob() {
        cancelViewabilityPCTJob()
        viewabilityPCTJob = null
    }

    /**
     * Falls back to 5000 ms when the config or its interval is absent; it is read before every
     * wait.
     */
    private fun getDelayInMillis(): Int {
        return webConfig?.overlappingDetectionWebConfig?.intervalInMillis ?: 5000
    }

    /**
     * Starts a loop only when none is active, so repeated focus or visibility events do not stack
     * loops.
     */
    fun enableOverlappingViewDetection() {
        // Check if job is already running
        if (overlappingViewDetectionJob?.isActive == false || overlappingViewDetectionJob == null) {
            // Create coroutine exception handler
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
                if (exception is CancellationException) {
                    LoggerUtils.primisLog("overlappingViewDetectionJob was cancelled and is not active: ${exception.message}")
                } else {
                    LoggerUtils.primisLog("Error in overlappingDetection: ${exception.message}")
                }
            }

            // Create job
            LoggerUtils.primisLog("Viewability - enableOverlappingViewDetection()")
            LoggerUtils.primisLog("playerState is: $playerState")
            // The scope gets its own Job; the loop is stopped only through
            // overlappingViewDetectionJob.
            overlappingViewDetectionJob = CoroutineScope(Dispatchers.Default + Job()).launch(coroutineExceptionHandler) {
                // Check if coroutine is still active
                if (!isActive) {
                    return@launch
                }
                LoggerUtils.primisLog("overlap task: coroutine is active")

                // Add delay
                delay(getDelayInMillis().toLong())
                // Checks run only when both scroll flags are explicitly false; a null flag or a
                // null playerState skips the check for that round.
                while (true) {
                    // If not scrolling by a user
                    if (playerState?.isRecyclerViewScrolling == false && playerState?.isScrolling == false) {
                        // overlap data
                        if (isInRecyclerView) {
                            // A null isOverlapped counts as not overlapped.
                            recyclerView?.get()?.let { recyclerViewView ->
                                viewabilityStateModule.adapter.getState(ViewabilityStateModule.Type.OVERLAPPING_DETECTION, recyclerViewView, playerState)?.let { viewabilityDO ->
                                    // Check for overlapping
                                    isPlayerVisible = !(viewabilityDO.isOverlapped ?: false)

                                    // Check for swiping
                                    playerState?.let { currentState ->
                                        if (currentState.isSwiped != viewabilityDO.isSwiped) {
                                            // Only changes in the swipe flag are reported. A swipe
                                            // sets isInView to 0 and sends the detection result,
                                            // an unswipe sets it to 1 and sends the current state,
                                            // and the new flag is then stored so it is reported
                                            // once.
                                            if (viewabilityDO.isSwiped ?: false) {
                                                playerState?.isInView = 0
                                                sendViewabilityResult(viewabilityDO)
                                            } else {
                                                playerState?.isInView = 1
                                                sendViewabilityResult(currentState)
                                            }
                                            playerState?.isSwiped = viewabilityDO.isSwiped
                                        }
                                    }
                                }
                            }
                        } else {
                            // In scroll mode, overlap is detected against the WebView rather than
                            // the container.
                            viewabilityStateModule.adapter.getState(ViewabilityStateModule.Type.OVERLAPPING_DETECTION, webView, playerState)?.let { viewabilityDO ->
                                // Check for overlapping
                                isPlayerVisible = !(viewabilityDO.isOverlapped ?: false)
                            }
                        }

                        // OverLapping check
                        playerState?.let { currentState ->
                            if (currentState.isOverlapped != !isPlayerVisible) {
                                // Only transitions are sent. For example, if isOverlapped is false
                                // and the player becomes hidden, it is set to true and one result
                                // is sent; the next round sends nothing until visibility changes
                                // again.
                                currentState.isOverlapped = !isPlayerVisible
                                sendViewabilityResult(currentState)
                            }
                        }
                    }

                    // Check if coroutine is still active
                    if (!isActive) {
                        // The active check is repeated before each wait; delay also ends the loop
                        // if the job is cancelled during the wait.
                        return@launch
                    }
                    LoggerUtils.primisLog("overlap task: coroutine is active")

                    // Add delay
                    delay(getDelayInMillis().toLong())
                }
            }
        }
    }

    /**
     * Does nothing unless the job is active; enableOverlappingViewDetection treats a finished job
     * as restartable.
     */
    private fun disableOverlappingViewDetection() {
        if (overlappingViewDetectionJob?.isActive == true) {
            LoggerUtils.primisLog("Viewability - disableOverlappingViewDetection()")
            overlappingViewDetectionJob?.cancel()
            overlappingViewDetectionJob = null
        }
    }

    fun isAttachedToRecyclerView(): Boolean {
        return playerState?.attachedToRecyclerView ?: false
    }

    fun setIsAttachedToRecyclerView(isAttached: Boolean) {
        // No-op while playerState is null, and isAttachedToRecyclerView then returns false.
        playerState?.attachedToRecyclerView = isAttached
    }

    /**
     * Reads the recyclerView state of the player, copies it into playerState and sends the result.
     */
    fun sendRecyclerViewViewabilityReport() {
        // The state is read for the WebView using the current playerState.
        val state: ViewabilityDO? = viewabilityStateModule.adapter.getState(ViewabilityStateModule.Type.RECYCLERVIEW, webView,playerState)
        state?.attachedToRecyclerView = playerState?.attachedToRecyclerView ?: false
        // The first-time flag clears only once the player is attached. Until then, every report
        // forces verticalPos to "above".
        if (playerState?.isFirstTimeInRecyclerView == true && playerState?.attachedToRecyclerView == true) {
            playerState?.isFirstTimeInRecyclerView = false
        }

        if (state != null) {
            // the app has no window focus
            if (playerState?.hasFocus == false) {
                // Without window focus the player is reported as not in view, whatever the
                // RecyclerView state says.
                state.isInView = 0
            }
            if (playerState?.isFirstTimeInRecyclerView == true) {
                state.verticalPos = "above"
                playerState?.verticalPos = "above"
            }

            // Results are copied into playerState before sending; if playerState is null, nothing
            // is sent.
            playerState?.let { currentState ->
                currentState.isInView = state.isInView
                currentState.verticalPos = state.verticalPos
                currentState.verticalPCT = state.verticalPCT
                currentState.horizontalPos = state.horizontalPos
                currentState.horizontalPCT = state.horizontalPCT
                currentState.totalPCT = state.totalPCT
                currentState.attached = state.attached

                sendViewabilityResult(state)
            }
        }
    }

    fun getPlayerVisibilityLiveData(): LiveData<Boolean>? {
        return mutablePlayerVisibilityLiveData
    }

    override fun destruct() {
        LoggerUtils.primisLog("Destructing: $this")

        // Jobs are stopped before playerState is cleared below, so running code mostly sees null
        // and does nothing.
        disableViewabilityPCTJob()
        disableOverlappingViewDetection()

        friendlyViewIdsList?.clear()
        friendlyViewIdsList = null

        if (isInRecyclerView) {
            recyclerView?.get()?.let {
                viewabilityUtilsModule.adapter.unregisterUtils(it, ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER)
            }
        } else {
            // The listeners removed match the ones registered for the mode fixed at construction.
            viewabilityUtilsModule.adapter.unregisterUtils(view, ViewabilityUtilsModule.Type.SCROLL_LISTENER)
            viewabilityUtilsModule.adapter.unregisterUtils(view, ViewabilityUtilsModule.Type.ATTACH_LISTENER)
            viewabilityUtilsModule.adapter.unregisterUtils(webView, ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER)
        }

        mutablePlayerVisibilityLiveData = null
        // Window focus is unregistered in both modes, since it was registered in both.
        viewabilityUtilsModule.adapter.unregisterUtils(view, ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER)

        playerState = null
        // Cancels a report still waiting in its 600 ms window.
        reportTimer.cancel()

        LoggerUtils.primisLog("Destructed: $this")
    }
}
