/*
 * Moves the player's web view between three hosts: the list cell container passed to
 * onAttachedToRecyclerView, the player view itself, and a floating container added next to the
 * configured RecyclerView. Attaching records the cell's adapter position and, once a web config
 * exists, sizes the web view to the remembered cell size and calls goUnflow, which puts the web
 * view into the cell when that cell is attached to a window. Detaching, a visibility observer and
 * regaining window focus send the web view back to the player, and the cell keeps its last
 * measured height. goFlow lays the web view out as a floating overlay on the main thread. The
 * remembered cell width and height are shared between attach and detach, and maxPlayerWidth only
 * shrinks here, whenever a narrower container is seen.
 */
package tech.welraria.player.viewManagers

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.extensions.toPx
import tech.welraria.player.utils.LoggerUtils.logFunctionDetails
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.utils.StickyParams
import tech.welraria.player.webview.models.WVCommData

/**
 * Manages all the views in the SDK when the player is used in RecyclerView
 */
class RecyclerViewImplementationViewManager(player: PrimisPlayer, primisConfiguration: PrimisConfiguration) : PrimisPlayerBaseUILayer(player, primisConfiguration) {

    /**
     * FrameLayout container when the player is in an RecyclerView cell
     */
    private var recyclerViewPlayerContainer: FrameLayout? = null

    /**
     * Player's original cell height when the player is in an RecyclerView cell
     */
    private var playerHeightInRecyclerViewCell = 0

    /**
     * Player's original cell width when the player is in an RecyclerView cell
     */
    private var playerWidthInRecyclerViewCell = 0

    /**
     * Moves the webView back into the player when it stops being shown while attached to the list
     */
    private val playerVisibilityObserver = Observer<Boolean> { isShown ->
        if (!isShown) {
            // Needs an explicit true. onDetachedFromRecyclerView also proceeds when viewability is
            // null, but this observer does nothing in that case.
            if (viewability?.isAttachedToRecyclerView == true) {
                onDetachedFromRecyclerView()
            }
        }
    }

    /**
     * If the floating container is narrower than maxPlayerWidth, the limit shrinks to the
     * container width. For example, container 600 and max 800 gives max 600 and a width of 600,
     * while container 1080 and max 800 gives MATCH_PARENT. Nothing is set when the container is
     * null.
     */
    override fun setWebViewInitialLayoutParam() {
        floatingPlayerContainer?.let {
            val width =
                if (it.width < maxPlayerWidth) {
                    maxPlayerWidth = it.width
                    it.width
                } else {
                    MATCH_PARENT
                }
            webView.layoutParams = FrameLayout.LayoutParams(width, WRAP_CONTENT)
        }
    }

    /**
     * maxPlayerWidth becomes the smaller of the floating container width and the display height in
     * pixels. For example, container 1600 and heightPixels 1200 gives 1200. Nothing happens when
     * the player is null.
     */
    override fun setPlayerWebViewSizeForTablet() {
        primisPlayer?.let {
            floatingPlayerContainer?.let { floatingPlayerContainer ->
                maxPlayerWidth =
                    if (floatingPlayerContainer.width > it.context.resources.displayMetrics.heightPixels) {
                        it.context.resources.displayMetrics.heightPixels
                    } else {
                        floatingPlayerContainer.width
                    }
            } ?: run {
                primisLog("floatingPlayerContainer is null. floatingPlayerContainer is mandatory in RecyclerView")
            }
        }
    }

    /**
     * The container goes into the RecyclerView's parent. When that parent is a SwipeRefreshLayout,
     * it goes one level higher. Nothing is added if the list reference is cleared or its parent is
     * not a ViewGroup.
     */
    override fun addFloatingPlayerContainer() {
        floatingPlayerContainer?.let {
            val view = primisConfiguration?.recyclerView?.get()
            (view?.parent as? ViewGroup)?.run {
                try {
                    when (this) {
                        is SwipeRefreshLayout -> {
                            (this.parent as ViewGroup).addView(it)
                        }
                        else -> {
                            addView(it)
                        }
                    }
                } catch (e: NoClassDefFoundError) {
                    addView(it)
                }
            }
        }
    }

    override fun onWebApiReady() {
        super.onWebApiReady()
        // Reports list viewability only after the base class has handled the ready event.
        viewability?.sendRecyclerViewViewabilityReport()
    }

    /**
     * goFlow returns early through this check when the web view already sits in the floating
     * container.
     */
    override fun shouldExitGoFlow(): Boolean? = webView.parent == floatingPlayerContainer

    /**
     * Returns true both when the cell path is taken and when the preconditions fail (no player, or
     * the web view still has a parent). Returns false only when the web view falls back to the
     * player, and only that path runs the completion.
     */
    override fun handleUnFlow(completion: (() -> Unit)?): Boolean {
        if (primisPlayer != null && webView.parent == null) {
            if (recyclerViewPlayerContainer?.isAttachedToWindow == true) {
                recyclerViewPlayerContainer?.addView(webView)
                // Posting lets the cell container finish layout, so its width is real rather than
                // 0. The visibility observer is registered only on this path.
                webView.post {
                    webView.layoutParams.width = recyclerViewPlayerContainer?.width ?: MATCH_PARENT
                    webView.requestLayout()
                    viewability?.let {
                        it.playerVisibilityLiveData?.observeForever(playerVisibilityObserver)
                    }
                    viewability?.sendRecyclerViewViewabilityReport()
                }
                primisLog("Added webview to $recyclerViewPlayerContainer as RecyclerView cell container when goUnFlow()")
                return true
            } else {
                primisPlayer?.addView(webView)
                primisLog("Added webview to PrimisPlayer when goUnFlow() and in RecyclerView")
                completion?.run {
                    primisLog("goUnFlow() completed")
                    viewability?.updateStatus()
                    invoke()
                }
                return false
            }
        }
        return true
    }

    /**
     * Set up the player operations when attached to the RecyclerView cell
     *
     * @param playerContainer FrameLayout container when the player is in an RecyclerView cell
     */
    fun onAttachedToRecyclerView(playerContainer: FrameLayout?) {
        // A null container is accepted and stores index -1 with no container. A non-null container
        // that is not shown is ignored.
        if (isActive) {
            if (playerContainer == null || playerContainer.isShown) {
                primisLog("onAttachedToRecyclerView(): playerContainer: $playerContainer")
                val index = findIndexInRecyclerView(playerContainer)
                val view = primisConfiguration?.recyclerView?.get()
                primisLog("$view --\nThe position in RecyclerView is: $index")

                // The same index is written to both the configuration and the player state.
                primisConfiguration?.indexOfPlayerInRecyclerView = index
                viewability?.playerState?.indexInRecyclerView = index

                // Replaces the stored container whenever a different cell view is passed,
                // including null.
                if (recyclerViewPlayerContainer == null || recyclerViewPlayerContainer != playerContainer) {
                    this.recyclerViewPlayerContainer = playerContainer
                }
                // Without a web config the sizing step is deferred. internalInit calls
                // internalOnAttachedToRecyclerView later.
                if (webConfig != null) {
                    internalOnAttachedToRecyclerView()
                }
            } else {
                primisLog("onAttachedToRecyclerView was called when the player container isn't visible")
            }
        } else {
            primisLog("onAttachedToRecyclerView was called when PrimisPlayer isn't active")
        }
    }

    fun onDetachedFromRecyclerView() {
        if (isActive) {
            // Proceeds when viewability is null or reports attached.
            if (viewability?.isAttachedToRecyclerView != false) {
                logFunctionDetails(RecyclerViewImplementationViewManager::class.java)
                primisLog("WebView height when detaching from RecyclerView: ${webView.height}")
                // The size is captured only while the web view is still in the cell, before it is
                // removed below. Otherwise the earlier remembered values stay.
                if (webView.parent == recyclerViewPlayerContainer) {
                    playerHeightInRecyclerViewCell = webView.height
                    playerWidthInRecyclerViewCell = webView.width
                }
                viewability?.setIsAttachedToRecyclerView(false)
                viewability?.sendRecyclerViewViewabilityReport()
                viewability?.playerVisibilityLiveData?.removeObserver(playerVisibilityObserver)
                // Pins the cell to the remembered height, so the cell keeps its space after the
                // web view leaves it.
                recyclerViewPlayerContainer?.layoutParams?.height = playerHeightInRecyclerViewCell
                webView.removeFromParent()
                primisPlayer?.addView(webView)
            } else {
                primisLog("onDetachedFromRecyclerView was called when the player is not connected to the RecyclerView")
            }
        } else {
            primisLog("onDetachedFromRecyclerView was called when PrimisPlayer isn't active")
        }
    }

    override fun internalAddPlayer() {
        super.internalAddPlayer()
        // Runs after the base class has added the player, then places the player into the floating
        // container.
        onAdapterAttachedToRecyclerView()
    }

    override fun internalInit() {
        // Viewability is switched on only before the web view exists. The attach step then runs
        // after init so that a cell attached before the config arrived still gets sized.
        if (!webviewConstructed) {
            setViewabilityOn()
        }
        super.internalInit()
        internalOnAttachedToRecyclerView()
    }

    /**
     * True whenever the web view is anywhere other than the cell container. It is false when both
     * are null.
     */
    override fun shouldRemoveWebViewFromParent(): Boolean {
        primisLog(
            "parent: ${webView.parent}, " +
                "container: $recyclerViewPlayerContainer, " +
                "webView.parent != recyclerViewPlayerContainer = ${webView.parent != recyclerViewPlayerContainer}",
        )
        return webView.parent != recyclerViewPlayerContainer
    }

    override fun shouldExitUnFlow(): Boolean? = webView.parent == recyclerViewPlayerContainer

    override fun destruct() {
        // The observer is removed before the base teardown. The cell reference is cleared
        // afterwards.
        viewability?.playerVisibilityLiveData?.removeObserver(playerVisibilityObserver)
        super.destruct()
        recyclerViewPlayerContainer = null
    }

    /**
     * Syncs the index, reconciles the remembered cell size with the current cell, sizes the web
     * view, then calls goUnflow and sends a report.
     */
    private fun internalOnAttachedToRecyclerView() {
        viewability?.let { helper ->
            primisConfiguration?.let {
                helper.playerState?.run {
                    // The configuration index is copied only when the player state has none and
                    // the configuration has one.
                    if (indexInRecyclerView == PrimisConfiguration.NO_POSITION_IN_RECYCLERVIEW && it.indexInRecyclerView != PrimisConfiguration.NO_POSITION_IN_RECYCLERVIEW) {
                        indexInRecyclerView = it.indexInRecyclerView
                    }
                }
            }
            recyclerViewPlayerContainer?.run {
                primisLog("recyclerViewPlayerContainer is: $this")
                primisLog("Player cell height is: $playerHeightInRecyclerViewCell")
                // A laid-out cell updates the remembered height. A cell reporting 0 gets the
                // remembered height in its layout params instead. For example, remembered 0 and
                // cell 540 gives remembered 540, while remembered 540 and cell 0 sets
                // layoutParams.height to 540.
                if (playerHeightInRecyclerViewCell != height) {
                    if (height != 0) {
                        playerHeightInRecyclerViewCell = height
                    } else {
                        layoutParams.height = playerHeightInRecyclerViewCell
                    }
                }
                if (playerWidthInRecyclerViewCell != width) {
                    if (width != 0) {
                        playerWidthInRecyclerViewCell = width
                    } else {
                        layoutParams.width = playerWidthInRecyclerViewCell
                    }
                }
                webView.run {
                    // The web view gets the remembered pixel size, not MATCH_PARENT.
                    layoutParams.width = playerWidthInRecyclerViewCell
                    layoutParams.height = playerHeightInRecyclerViewCell
                }
                // Shrink the max player width to the cell width once it is laid out
                post {
                    // Only a width from 1 to maxPlayerWidth minus 1 narrows the limit. For
                    // example, max 800 and cell 720 gives 720. A width of 0, or one of at least
                    // 800, leaves it unchanged.
                    if (this.width in 1 until maxPlayerWidth) {
                        maxPlayerWidth = this.width
                    }
                }
                // Attachment is flagged only when a cell container exists. goUnflow and the report
                // run regardless.
                helper.setIsAttachedToRecyclerView(true)
            }
            goUnflow()
            helper.sendRecyclerViewViewabilityReport()
        }
    }

    override fun goFlow(params: WVCommData, completion: (() -> Unit)?) {
        primisPlayer?.let {
            if (shouldExitGoFlow() == true) {
                completion?.run {
                    primisLog("Exiting goFlow(). calling completion")
                    invoke()
                }
                return
            }
            primisLog("doGoFlow()")
            // Each cast throws if its key is missing or holds another type, so the sender must
            // supply all eight values.
            val flowWidth = params["flowWidth"] as Double
            val flowHeight = params["flowHeight"] as Double
            val hOffset = params["hOffset"] as Double
            val vOffset = params["vOffset"] as Double
            val hSticky = params["hSticky"] as String
            val vSticky = params["vSticky"] as String
            val isCloseBtn = params["isCloseBtn"] as Boolean
            val closeBtnPos = params["closeBtnPos"] as String
            // Flow width and height pass through toPx before becoming layout params. The raw
            // doubles also go to the sticky parsers.
            val flowWidthPx = flowWidth.toInt().toPx()
            val layoutParams = FrameLayout.LayoutParams(flowWidthPx, flowHeight.toInt().toPx())
            val closeBtnLayoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            val wvWidth = webView.measuredWidth
            // Indices 0 to 3 are the left, top, right and bottom edges, matching the order later
            // passed to webView.layout.
            val floatingPlayerPositionArray = intArrayOf(0, 0, 0, 0)
            val floatingPlayerCloseBtnPositionArray = intArrayOf(0, 0, 0, 0)

            // The vertical, horizontal and close-button parsers share the same layout params and
            // arrays. The close-button step runs last and also receives the player position array.
            StickyParams.vSticky.parseVStickyParams(
                vSticky,
                vOffset,
                flowHeight,
                layoutParams,
                closeBtnLayoutParams,
                floatingPlayerPositionArray,
                floatingPlayerCloseBtnPositionArray,
                isInReactNative,
                floatingPlayerContainer,
            )

            StickyParams.hSticky.parseHStickyParams(
                hSticky,
                hOffset,
                flowWidth,
                wvWidth,
                layoutParams,
                floatingPlayerPositionArray,
                isInReactNative,
                floatingPlayerContainer,
            )

            StickyParams.CloseButtonPosition.parseCloseButtonParams(
                closeBtnPos,
                closeBtnLayoutParams,
                floatingPlayerCloseBtnPositionArray,
                floatingPlayerPositionArray,
            )

            ima?.setPrimisPlayerFloating(true)
            // Outside React Native, the player view is fixed at its current measured size.
            if (!isInReactNative) {
                primisPlayer?.layoutParams?.width = it.measuredWidth
                primisPlayer?.layoutParams?.height = it.measuredHeight
            }

            primisLog("Layout measured size: ${it.measuredWidth.toPx()} : ${it.measuredHeight.toPx()}")

            // View changes and the completion run on the main looper. The completion still fires
            // when the web view was already floating by that point.
            Handler(Looper.getMainLooper()).post {
                if (webView.parent != floatingPlayerContainer) {
                    webView.removeFromParent()
                    primisLog("Removed webview from ${webView.parent} when doGoFlow()")

                    floatingPlayerContainer?.addView(webView, layoutParams)
                    // In React Native, the web view is also positioned directly from the computed
                    // edges once it has been added.
                    if (isInReactNative) {
                        webView.post {
                            webView.layout(
                                floatingPlayerPositionArray[0],
                                floatingPlayerPositionArray[1],
                                floatingPlayerPositionArray[2],
                                floatingPlayerPositionArray[3],
                            )
                            webView.requestLayout()
                        }
                    }
                    val x = webView.x
                    val y = webView.y
                    primisLog("Added WebView to $floatingPlayerContainer as floatingPlayerContainer when doGoFlow() at: x=$x, y=$y")

                    if (isCloseBtn) {
                        floatingPlayerContainer?.let {
                            layoutFloatingPlayerCloseBtn(
                                it,
                                closeBtnLayoutParams,
                                floatingPlayerCloseBtnPositionArray,
                            )
                        }
                    }
                }
                // Overlap detection starts only when the status is ready. The floating flag is set
                // either way.
                if (status == ready) {
                    viewability?.enableOverlappingViewDetection()
                }
                viewability?.playerState?.isFloating = true

                completion?.run {
                    primisLog("doGoFlow() completed")
                    invoke()
                }
            }
        }
    }

    /**
     * Find the position of the player's cell in the RecyclerView
     *
     * @param container FrameLayout container when the player is in an RecyclerView cell
     */
    private fun findIndexInRecyclerView(container: View?): Int {
        // Walks up from the container until it reaches the view whose direct parent is a
        // RecyclerView, then asks the configured list's layout manager for that view's position.
        // For example, container, then cell root, then list gives the position of the cell root.
        // The result is -1 for a null container, a container that is itself a RecyclerView, a
        // chain with no list, or no layout manager.
        var retVal = -1
        var view = container
        if (view != null) {
            primisLog("RecyclerView container hierarchy: ${view.run { this }} --\n")
            while (view != null && view !is RecyclerView) {
                if (view.parent is RecyclerView) {
                    primisConfiguration?.recyclerView?.get()?.run {
                        layoutManager?.run {
                            retVal = getPosition(view!!)
                        }
                    }
                    break
                }
                view = view.parent as? View
                primisLog("${view.run { this }} --\n")
            }
        }
        return retVal
    }

    /**
     * Gives the player bottom gravity and full height, with a width of maxPlayerWidth when
     * positive or else MATCH_PARENT. It is left invisible inside the floating container. When the
     * container is null, only the params are set.
     */
    private fun onAdapterAttachedToRecyclerView() {
        if (isActive) {
            logFunctionDetails(RecyclerViewImplementationViewManager::class.java)
            primisPlayer?.let {
                val layoutParams = if (maxPlayerWidth > 0) {
                    FrameLayout.LayoutParams(maxPlayerWidth, MATCH_PARENT)
                } else {
                    FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                }
                layoutParams.gravity = Gravity.BOTTOM
                it.layoutParams = layoutParams
                it.visibility = View.INVISIBLE
                floatingPlayerContainer?.addView(it)
                primisLog("Added PrimisPlayer to floatingPlayerContainer when in onAdapterAttachedToRecyclerView()")
            }
        } else {
            primisLog("onAdapterAttachedToRecyclerView was called when PrimisPlayer isn't active")
        }
    }

    override fun internalOnWindowFocusChanged(hasWindowFocus: Boolean) {
        primisLog("RecyclerViewImplementationViewManager internalOnWindowFocusChanged")
        // Acts when focus returns while the web view still has a parent but is not attached to a
        // window. That happens when its cell has left the window.
        if (isActive) {
            primisPlayer?.let {
                if (
                    hasWindowFocus &&
                    !webView.isAttachedToWindow &&
                    webView.parent != null
                ) {
                    // The web view moves only if its parent is not already the player. The
                    // attached flag is cleared either way.
                    if ((webView.parent as ViewGroup) != it) {
                        webView.removeFromParent()
                        primisLog(
                            "Removed webview from ${webView.parent} when window focus changed " +
                                "to $hasWindowFocus when in RecyclerView",
                        )

                        it.addView(webView)
                        primisLog("Added webview to PrimisPlayer when window focus changed to $hasWindowFocus when in RecyclerView")
                    }
                    viewability?.setIsAttachedToRecyclerView(false)
                }
            }
        } else {
            primisLog("internalOnWindowFocusChanged was called when PrimisPlayer isn't active")
        }
    }

    override fun handleResize(height: Int) {
        // Only the cell's layout params change here. No layout request is made in this method.
        recyclerViewPlayerContainer?.layoutParams?.height = height.toPx()
    }

    /**
     * Acts only when the RecyclerView is narrower than the web view. The width limit and the web
     * view are narrowed to the list's width, read when the posted block runs.
     */
    override fun layoutFloatingPlayerCloseButtonOnConfigChanged() {
        primisConfiguration?.recyclerView?.get()?.run {
            if (width < webView.width) {
                Handler(Looper.getMainLooper()).post {
                    maxPlayerWidth = width
                    webView.layoutParams.width = maxPlayerWidth
                    webView.requestLayout()
                    if (floatingPlayerCloseBtnConstructed && floatingPlayerCloseBtn.isShown) {
                        floatingPlayerCloseBtn.run {
                            // Has left margin variable
                            if ((layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin?.let {
                                it > 0
                            } == true
                            ) {
                                left = webView.left
                            } else {
                                right = webView.right
                            }
                        }
                    }
                }
            }
        }
    }
}
