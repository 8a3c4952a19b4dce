/*
 * Places the player's WebView either inside the PrimisPlayer or in a floating container added
 * beside the first ScrollView or WebView in the view hierarchy, and keeps the viewability state in
 * step. goFlow checks shouldExitGoFlow and reads size, offset and sticky values from the message.
 * It turns them into layout params and position arrays through StickyParams, then on the main
 * thread moves the WebView into the container and calls the completion. handleUnFlow puts the
 * WebView back into the player. Under React Native the code also calls layout() with explicit
 * bounds after adding views.
 */
package tech.welraria.player.viewManagers

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.extensions.toPx
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.StickyParams
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.webview.models.WVCommData

open class BaseScrollingViewImplementationViewManager(
    player: PrimisPlayer,
    primisConfiguration: PrimisConfiguration
) : PrimisPlayerBaseUILayer(player, primisConfiguration) {

    override fun addFloatingPlayerContainer() {
        floatingPlayerContainer?.let { floatingPlayerContainer ->
            try {
                // The container goes beside the first view in hierarchy order that is a ScrollView
                // or a WebView.
                val scrollingView = hierarchy.firstOrNull {
                    (it is ScrollView) || (it is WebView)
                }
                // With no scrolling view the container is cleared, so a later goFlow stops at the
                // measuredWidth check because it has no container.
                if (scrollingView == null) {
                    this.floatingPlayerContainer = null
                    return
                }

                (scrollingView.parent as? ViewGroup)?.let { parent ->
                    var oldContainer: ViewGroup = parent
                    try {
                        // When the scrolling view sits in a SwipeRefreshLayout, the container is
                        // added to that layout's parent instead.
                        if (oldContainer is SwipeRefreshLayout) {
                            oldContainer = oldContainer.parent as ViewGroup
                        }
                        oldContainer.addView(floatingPlayerContainer)
                    } catch (throwable: NoClassDefFoundError) {
                        oldContainer.addView(floatingPlayerContainer)
                    }

                    // Under React Native the container is laid out by hand to fill its new parent,
                    // for example 0,0 to 1080x1920 for a parent of that size.
                    if (isInReactNative) {
                        floatingPlayerContainer.layout(
                            0,
                            0,
                            oldContainer.right - oldContainer.left,
                            oldContainer.bottom - oldContainer.top
                        )
                    }
                }
            } catch (throwable: UninitializedPropertyAccessException) {
                // If a lateinit property read in this block is not set yet, the container is
                // cleared rather than left half attached.
                this.floatingPlayerContainer = null
            }
        }
    }

    override fun goFlow(params: WVCommData, completion: (() -> Unit)?) {

        // Without a player, goFlow returns without calling the completion.
        if (this.primisPlayer == null) {
            return
        }

        // When the WebView is not docked in the player, the completion still runs at once, so
        // callers waiting on it are not left hanging.
        if (shouldExitGoFlow()) {
            completion?.let {
                LoggerUtils.primisLog("Exiting goFlow(). calling completion")
                it()
            }
            return
        }

        LoggerUtils.primisLog("doGoFlow()")

        // Each of these keys must hold a value of exactly the cast type; a missing key or another
        // type makes the cast throw.
        val flowWidth = params["flowWidth"] as Double
        val flowHeight = params["flowHeight"] as Double
        val hOffset = params["hOffset"] as Double
        val vOffset = params["vOffset"] as Double
        val hSticky = params["hSticky"] as String
        val vSticky = params["vSticky"] as String
        val isCloseBtn = params["isCloseBtn"] as Boolean
        val closeBtnPos = params["closeBtnPos"] as String

        // The float size is truncated and then converted with toPx(); for example, a flowWidth of
        // 320.7 becomes 320 before conversion.
        var floatingPlayerSpecs: FrameLayout.LayoutParams = FrameLayout.LayoutParams(flowWidth.toInt().toPx(), flowHeight.toInt().toPx())
        var closeButtonSpecs: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The container's measured width is passed to the horizontal sticky parser. A null
        // container ends goFlow here without calling the completion.
        var layoutAttrs = floatingPlayerContainer?.measuredWidth ?: run {
            LoggerUtils.primisLog("parentWidth is null, return from doGoFlow()")
            return
        }

        // Both arrays are handed to the StickyParams parsers and later read as left, top, right
        // and bottom when laying out the WebView and the close button.
        val floatingPlayerPositionArray = intArrayOf(0, 0, 0, 0) // left, top, right, bottom
        val closeBtnPositionArray = intArrayOf(0, 0, 0, 0)

        // vSticky
        StickyParams.vSticky.parseVStickyParams(
            vSticky,
            vOffset,
            flowHeight,
            floatingPlayerSpecs,
            closeButtonSpecs,
            floatingPlayerPositionArray,
            closeBtnPositionArray,
            this.isInReactNative,
            this.floatingPlayerContainer
        )

        // hSticky
        StickyParams.hSticky.parseHStickyParams(
            hSticky,
            hOffset,
            flowWidth,
            layoutAttrs,
            floatingPlayerSpecs,
            floatingPlayerPositionArray,
            this.isInReactNative,
            this.floatingPlayerContainer
        )

        // closePosition
        StickyParams.CloseButtonPosition.parseCloseButtonParams(
            closeBtnPos,
            closeButtonSpecs,
            closeBtnPositionArray,
            floatingPlayerPositionArray
        )

        // The floating flag is set before the posted move runs, so it is already true while the
        // move is pending.
        ima?.isPrimisPlayerFloating = true

        // Outside React Native, the player's layout size is pinned to its measured pixel size
        // before the WebView leaves it.
        if (!this.isInReactNative) {
            this.primisPlayer?.layoutParams?.width = primisPlayer!!.measuredWidth
            this.primisPlayer?.layoutParams?.height = primisPlayer!!.measuredHeight
        }
        LoggerUtils.primisLog("Layout measured size: ${primisPlayer!!.measuredWidth.toPx()} : ${primisPlayer!!.measuredHeight.toPx()}")

        // post to main thread
        Handler(Looper.getMainLooper()).post {
            // The move happens only if the WebView is not already in the container; the
            // viewability updates and completion below run either way.
            if (webView.parent != floatingPlayerContainer) {
                webView.removeFromParent()
                LoggerUtils.primisLog("Removed webview from ${webView.parent} when doGoFlow()")

                floatingPlayerContainer?.addView(webView, floatingPlayerSpecs)

                // Under React Native the WebView gets explicit bounds from the position array,
                // posted so that they apply after addView.
                if (this.isInReactNative) {
                    webView.post {
                        webView.layout(
                            floatingPlayerPositionArray[0],
                            floatingPlayerPositionArray[1],
                            floatingPlayerPositionArray[2],
                            floatingPlayerPositionArray[3]
                        )
                        webView.requestLayout()
                    }
                }

                LoggerUtils.primisLog("Added WebView to $floatingPlayerContainer as floatingPlayerContainer when doGoFlow() at: x=${webView.x}, y=${webView.y}")

                // A close button is laid out only when the message asks for one and a container
                // still exists.
                if (isCloseBtn) {
                    this.floatingPlayerContainer?.let {
                        this.layoutFloatingPlayerCloseBtn(
                            it, closeButtonSpecs, closeBtnPositionArray
                        )
                    }
                }
            }

            // Overlap detection is enabled only in the ready status, but the floating flag below
            // is set in every case.
            if (status == ready) {
                viewability?.enableOverlappingViewDetection()
            }
            viewability?.playerState?.floating = true

            completion?.let {
                LoggerUtils.primisLog("doGoFlow() completed")
                it()
            }
        }
    }

    /**
     * Re-adds the WebView to the player and refreshes viewability. It returns true even when there
     * is no player, and the completion is not called here.
     */
    override fun handleUnFlow(completion: (() -> Unit)?): Boolean {
        primisPlayer?.let { player ->
            player.addView(webView)
            // Under React Native the WebView is given the player's own bounds directly.
            if (this.isInReactNative) {
                this.webView.layout(
                    player.left,
                    player.top,
                    player.right,
                    player.bottom
                )
            }
            LoggerUtils.primisLog("Added webview to PrimisPlayer when goUnFlow")
            if (status == ready) {
                viewability?.enableOverlappingViewDetection()
            }
            viewability?.updateStatus()
        }
        return true
    }

    /**
     * The superclass step runs first; nothing is attached while the player is inactive.
     */
    override fun internalAddPlayer() {
        super.internalAddPlayer()
        if (!this.isActive) {
            LoggerUtils.primisLog("add was called when PrimisPlayer isn't active")
            return
        }

        primisPlayer?.let { player ->
            this.primisConfiguration?.playerContainer?.let { playerContainer ->

                playerContainer.addView(player)

                // Under React Native the player is laid out from 0,0 to the container's right and
                // bottom.
                if (this.isInReactNative) {
                    player.layout(0, 0, playerContainer.right, playerContainer.bottom)
                }

            } ?: LoggerUtils.primisLog("add() was called but playerContainer is null. Pass a ViewGroup to setConfig() method with the \"primisPlayerContainer\" key")
        }
    }

    /**
     * Example: with a player 600 px wide and a WebView 800 px wide, both maxPlayerWidth and the
     * WebView width become 600. When the player is at least as wide as the WebView, nothing
     * changes.
     */
    override fun layoutFloatingPlayerCloseButtonOnConfigChanged() {
        this.primisPlayer?.let { player ->

            // only relayout when the player became narrower than the web view
            if (player.width < webView.width) {
                // post to main thread
                Handler(Looper.getMainLooper()).post {
                    maxPlayerWidth = player.width
                    webView.layoutParams.width = maxPlayerWidth
                    webView.requestLayout()
                    // The close button is touched only after it has been constructed.
                    if (floatingPlayerCloseBtnConstructed) {
                        floatingPlayerCloseBtn.let { closeBtn ->
                            if (closeBtn.isShown) {
                                (closeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                                    // A button with a positive left margin stays aligned to the
                                    // WebView's left edge; any other button aligns to its right
                                    // edge.
                                    if (it.leftMargin > 0) closeBtn.left = webView.left
                                    else closeBtn.right = webView.right
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onWebApiReady() {
        super.onWebApiReady()
        // Copies the GO_UN_FLOW vertical and horizontal positions into the existing player state,
        // or uses that value whole when there is no state yet.
        ViewabilityDO.ViewabilityDOEnum.GO_UN_FLOW.value?.let {
            viewability?.playerState = viewability?.playerState?.copy(
                verticalPos = it.verticalPos,
                horizontalPos = it.horizontalPos
            ) ?: it
        }
    }

    /**
     * Example: a 1200 px wide player on a display 800 px high gives maxPlayerWidth 800, while a
     * 700 px wide player gives 700.
     */
    override fun setPlayerWebViewSizeForTablet() {
        primisPlayer?.let {

            // the max player width is the player's width, capped at the display's height
            if (it.width < it.context.resources.displayMetrics.heightPixels) {
                maxPlayerWidth = it.width
            } else {
                maxPlayerWidth = it.context.resources.displayMetrics.heightPixels
            }
        }
    }

    /**
     * The WebView starts out filling its parent in both directions.
     */
    override fun setWebViewInitialLayoutParam() {
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * goFlow goes ahead only when the WebView sits directly inside the PrimisPlayer; it exits when
     * the WebView is already elsewhere or detached.
     */
    override fun shouldExitGoFlow(): Boolean {
        if (webView.parent !is FrameLayout) {
            LoggerUtils.primisLog(("WebView parent is not FrameLayout - doGoFlow() completed"))
            return true
        }
        if ((webView.parent as FrameLayout) != primisPlayer) {
            LoggerUtils.primisLog(("WebView parent different from PrimisPlayer - doGoFlow() completed"))
            return true
        }

        return false
    }

    /**
     * True whenever the WebView's parent is not the player, including when it has no parent at
     * all.
     */
    override fun shouldRemoveWebViewFromParent(): Boolean {
        return webView.parent != this.primisPlayer
    }
}
