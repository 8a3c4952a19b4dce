/*
 * Places the player's container view inside a host app's WebView, lined up with a placeholder HTML
 * element, and keeps it there as the page scrolls. internalInit runs addContainerToContentAsync on
 * the main thread. That call finds or injects the placeholder div, installs a JS scroll listener
 * once and positions the container. The base init runs only if it succeeds; otherwise destruct
 * runs. Scroll reports come back through the JS interface mediator into updateContainerPosition,
 * and resize and teardown write the placeholder's height through JS. goFlow and handleUnFlow move
 * the player's WebView into the floating container and back, with explicit layout passes when
 * running under React Native.
 */
package tech.welraria.player.viewManagers

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.PrimisScrollJSInterface
import tech.welraria.player.R
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.extensions.getHtmlElementById
import tech.welraria.player.extensions.injectDiv
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.extensions.toFloatArray
import tech.welraria.player.extensions.toPx
import tech.welraria.player.extensions.updateHtmlElementHeight
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.StickyParams
import tech.welraria.player.webview.models.HostAppHtmlElement
import tech.welraria.player.webview.models.WVCommData

/**
 * The player is tied to a page element through the shared ID "primisPlayerSdkPlaceholder", used by
 * lookup, injection, the scroll listener and height updates alike.
 */
internal class WebViewImplementationViewManager(
    player: PrimisPlayer,
    primisConfiguration: PrimisConfiguration
) : BaseScrollingViewImplementationViewManager(player, primisConfiguration) {

    /**
     * Cleared by the first addScrollListenerToWebView call, so the mediator and the window scroll
     * handler are installed once per manager instance.
     */
    private var isFirstTime = true
    /**
     * Replaced on every scroll report, because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private var onChangeTimer = Timer()

    // region Initialization methods

    /// Add the player container view to the WebView
    /// If the host-app's page has no placeholder div, one is injected using JS at the configured position.
    /// This function will also add a scroll-listener to the WebView, so we can handle the player's position.
    private fun addContainerToContentAsync(): Deferred<Boolean> = CoroutineScope(Dispatchers.Main).async {
        // A missing host WebView yields false, which makes internalInit call destruct.
        val webView = primisConfiguration?.hostAppWebView?.get() ?: return@async false
        // An empty result means the page has no element with this ID.
        var htmlElement = webView.getHtmlElementById("primisPlayerSdkPlaceholder")

        // Checks if we have a htmlElement in the host-app's DOM with the ID we require
        val hasHtmlElement = !htmlElement.isEmpty()

        // If we don't have such htmlElement and the host-app provided a desired inject location
        if (!hasHtmlElement) {
            LoggerUtils.primisLog("addPrimisPlayerContainerView: Content doesn't contain a designated div for Primis Player")
            // Null when no inject config exists, true when it has values; an empty config ends the
            // whole block with false.
            val hasDesiredInjectLocation =
                webConfig?.webViewWebConfig?.injectHtmlElementWebConfig?.let {
                    if (it.isEmpty()) {
                        LoggerUtils.primisLog("addPrimisPlayerContainerView: No values for position or elementId - not adding a container view")
                        return@async false
                    }

                    true
                }

            // If the host-app provided a desired injection position, we'll use JS to inject the htmlElement
            hasDesiredInjectLocation?.let {
                // The config chain was checked non-null just above; position and elementId say
                // where the new div goes relative to an existing page element.
                htmlElement = webView.injectDiv(
                    "primisPlayerSdkPlaceholder",
                    webConfig!!.webViewWebConfig!!.injectHtmlElementWebConfig!!.position,
                    webConfig!!.webViewWebConfig!!.injectHtmlElementWebConfig!!.elementId,
                    webConfig!!.webViewWebConfig!!.injectHtmlElementWebConfig!!.style
                )
            }
        }

        // After we've tried everything we could in order to get a viable HTML element,
        // if we do not have an htmlElement, we do not continue displaying the player,
        // as we do not have an htmlElement to correctly display the player in.
        if (htmlElement.isEmpty()) {
            LoggerUtils.primisLog("addPrimisPlayerContainerView: htmlElement isEmpty - Could not add a container view")
            return@async false
        }

        // A zero-width element would give the container zero width, so the player is not shown at
        // all.
        if (htmlElement.width.toPx().toInt() == 0) {
            LoggerUtils.primisLog("addPrimisPlayerContainerView: designatedHtmlElement has no width - Could not add a container view")
            return@async false
        }

        // The listener is installed before the first positioning, and both use the same element
        // ID.
        addScrollListenerToWebView("primisPlayerSdkPlaceholder")
        setContainerPosition(htmlElement)
        return@async true
    }

    /**
     * Injects JS that reports the placeholder's page position on every window scroll and routes
     * those reports to updateContainerPosition.
     */
    private fun addScrollListenerToWebView(elementId: String) {
        if (!isFirstTime) return
        isFirstTime = false

        // The JS side sends one comma-joined string "top,left,width,height" in CSS pixels.
        primisConfiguration?.hostAppWebViewJSInterface?.setMediator(object :
                PrimisScrollJSInterface.PrimisJSInterfaceMediator {
                override fun onReceivedFromJS(data: String) {
                    // Disable viewability PCT while scrolling, to save resources
                    viewability?.cancelViewabilityPCTJob()

                    // For "1200,16,360,203", res[0]=1200 is the top and res[1]=16 is the left; the
                    // width and height values are ignored here.
                    val res = data.toFloatArray()
                    updateContainerPosition(res[0], res[1])
                }
            })

        // Create a window.primisObj object so we can use it later to communicate with android
        primisConfiguration?.hostAppWebView?.get()
            ?.evaluateJavascript(
                "javascript: window.primisObj = function AndroidClass(){};",
                null
            )

        // Runs after the call that creates window.primisObj, since bodyScrolled is attached to
        // that object. It relies on a JS interface named primisScrollJSInterface exposed to the
        // page. Offsets are summed up the offsetParent chain, so they are page coordinates, not
        // viewport ones. The element is looked up once, so if it is missing at injection time no
        // scroll handler is added.
        val listenerString = """
                var marker = document.getElementById('${elementId}');
                
                window.primisObj.bodyScrolled = function(value) {
                    primisScrollJSInterface.onChange(value);
                }
                
                function primisGetDocumentOffsetPosition(el) {
                        let top = 0, left = 0;
                        while (el !== null) {
                            top += el.offsetTop;
                            left += el.offsetLeft;
                            el = el.offsetParent;
                        }
                        console.log("top is:" + top);
                        console.log("left is:" + left);
                        return [top, left];
                }
                
                if (marker != null) { 
                    window.addEventListener('scroll', function(event) {
                        var rect = marker.getBoundingClientRect();
                        var pos = primisGetDocumentOffsetPosition(marker);
                        window.primisObj.bodyScrolled([pos[0], pos[1], rect.width, rect.height].join());
                    }, false);
                } else {
                    // We didn't find the element that the host-app provided
                    // returning an empty array
                    []
                }
            """.trimIndent()

        // Inject JS listener
        primisConfiguration?.hostAppWebView?.get()
            ?.evaluateJavascript("javascript:$listenerString", null)

    }

    /**
     * Converts the element's CSS box to pixels with toPx and applies it as the container's
     * translation and width; the height comes from the container's own layout params.
     */
    internal fun setContainerPosition(designatedHtmlElement: HostAppHtmlElement) {
        primisPlayer?.let { player ->
            primisConfiguration?.playerContainer?.let { container ->
                val x = designatedHtmlElement.left.toPx()
                val y = designatedHtmlElement.top.toPx()
                val height = designatedHtmlElement.height.toPx().toInt()
                val width = designatedHtmlElement.width.toPx().toInt()

                container.x = x
                container.y = y

                container.requestLayout()

                // Needs the player's layout params to be FrameLayout.LayoutParams.
                if (!isInReactNative()) {
                    (player.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                }

                container.layoutParams.width = width

                webView.requestLayout()

                // Under React Native the bounds are set by hand on the next frame. For example,
                // x=0, y=300, width=1080, height=608 gives the container (0,300,1080,908), and the
                // player and WebView both get (0,0,1080,608).
                if (isInReactNative()) {
                    player.post {
                        container.layout(
                            x.toInt(),
                            y.toInt(),
                            (x + width).toInt(),
                            (y + height).toInt()
                        )
                        container.requestLayout()
                        player.layout(0, 0, container.right - container.left, container.bottom - container.top)
                        player.requestLayout()
                        webView.layout(
                            0,
                            0,
                            player.right - player.left,
                            player.bottom - player.top
                        )
                        webView.requestLayout()

                        viewability?.updateStatus()
                    }
                }
            }
        }
    }

    /**
     * Debounces the end of scrolling: each report cancels the pending task, so the viewability
     * percentage job restarts only 400 ms after the last report.
     */
    private fun updateContainerPosition(top: Float, left: Float) {
        onChangeTimer.cancel()
        onChangeTimer = Timer()

        val parentView = primisConfiguration?.playerContainer ?: return

        // Incoming values are CSS pixels, converted the same way as in setContainerPosition, and
        // are written only when they differ.
        if (parentView.x != left.toPx() || parentView.y != top.toPx()) {
            parentView.x = left.toPx()
            parentView.y = top.toPx()
        }

        // A null state or an overlapped player skips the restart, so the percentage job cancelled
        // in onReceivedFromJS stays off.
        if (viewability?.playerState?.isOverlapped == false) {
            onChangeTimer.schedule(object : TimerTask() {
                override fun run() {
                    // resume viewability PCT job once scrolling has stopped
                    viewability?.enableViewabilityPCTJob()
                    // This cancels only this task, not the timer.
                    this.cancel()
                }
            }, 400)
        }
    }

    /**
     * Height 0 collapses the placeholder so the page no longer reserves space for the player.
     */
    private fun updatePrimisPlayerDivHeight(hostAppWebView: WebView?, height: Int) {
        LoggerUtils.primisLog("updatePrimisPlayerDivHeight")
        hostAppWebView?.updateHtmlElementHeight("primisPlayerSdkPlaceholder", height)
    }

    // endregion

    // region Destruction methods

    override fun destruct() {
        // The pending viewability restart is cancelled first, so it cannot fire after teardown.
        onChangeTimer.cancel()

        // If primisConfiguration.playerContainer is null we haven't added the player yet,
        // so only the base teardown is needed
        val playerContainer = primisConfiguration?.playerContainer ?: return super.destruct()
        // If playerContainer is set but the WebView is gone, only the base teardown runs.
        val hostAppWebView = primisConfiguration?.hostAppWebView?.get() ?: return super.destruct()

        // The div is collapsed through JS before the native container is removed.
        updatePrimisPlayerDivHeight(hostAppWebView, 0) // should close the player's container
        // Removal is posted to the WebView's queue and finds the container by the ID set in
        // internalAddPlayer.
        hostAppWebView.post {
            val container =
                hostAppWebView.findViewById<FrameLayout>(R.id.primis_player_web_view_impl_player_container_id)
            hostAppWebView.removeView(container) // remove player's container from host-app's WebView
        }

        super.destruct()
    }

    // endregion

    // region SizeHandlingEngine conformance

    override fun handleResize(height: Int) {
        // if player is overlapped we don't have anything to update
        if (viewability?.playerState?.isOverlapped == true) {
            LoggerUtils.primisLog("Return from handleResize in WebViewImpl.")
            return
        }

        // Sets the placeholder's height in the page, shows the container, and under React Native
        // re-reads the element to realign the container.
        val hostAppWebView = primisConfiguration?.hostAppWebView?.get() ?: return
        val container = primisConfiguration?.playerContainer ?: return

        // Make sure the player's container is shown
        container.visibility = View.VISIBLE

        // Only logs errors, unlike the handler in internalInit, which also tears down.
        val ceh = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception is CancellationException) {
                    LoggerUtils.primisLog("handleResize failed: Coroutine cancelled, ${exception.message}")
                } else {
                    LoggerUtils.primisLog("Error in handleResize: ${exception.message}")
                }
            }
        }

        // The height is written for every host. Repositioning happens only under React Native;
        // other hosts keep the current position until the next scroll report.
        updatePrimisPlayerDivHeight(hostAppWebView, height)
        CoroutineScope(Dispatchers.Main).launch(ceh) {
            if (!isInReactNative()) return@launch

            val designatedHtmlElement =
                hostAppWebView.getHtmlElementById("primisPlayerSdkPlaceholder")

            // Only reposition when the designated htmlElement has a width
            if (designatedHtmlElement.width.toPx().toInt() == 0) {
                return@launch
            } else {
                setContainerPosition(designatedHtmlElement = designatedHtmlElement)
            }
        }
    }

    // endregion

    // region BaseFlowableViewManager

    override fun willConsumeResize(height: Int): Boolean {
        // All of these must hold: a positive height; the WebView has height, or is zero-height
        // under React Native; and height.toPx() is at least both the WebView's and the player's
        // heights. If toPx gives 600, a WebView of 500 and player of 500 pass, while a WebView of
        // 700 fails.
        return height > 0 && (webView.height > 0 || (isInReactNative() && webView.height == 0)) && height.toPx() >= webView.height && height.toPx() >= (primisPlayer?.height ?: 0)
    }

    /**
     * True means no unflow work is needed: the WebView is not in a FrameLayout, or it is already
     * in the player under React Native.
     */
    override fun shouldExitUnFlow(): Boolean {
        if (webView.parent !is FrameLayout) {
            LoggerUtils.primisLog("WebView parent is not FrameLayout - goUnFlow() completed")
            return true
        }

        val parent = webView.parent as FrameLayout
        if (parent == primisPlayer && isInReactNative()) {
            LoggerUtils.primisLog("WebView parent is PrimisPlayer - goUnFlow() completed")
            return true
        }

        return false
    }

    /**
     * Puts the WebView back inside the player and refreshes viewability; it always reports true.
     */
    override fun handleUnFlow(completion: (() -> Unit)?): Boolean {
        if (isInReactNative()) {
            webView.removeFromParent()
        }

        primisPlayer?.apply {
            addView(webView)
            webView.layout(left, top, right, bottom)
            LoggerUtils.primisLog("Added webview to PrimisPlayer when goUnFlow")

            if (status == ready) {
                viewability?.enableOverlappingViewDetection()
            }

            viewability?.updateStatus()
        }
        return true
    }

    /**
     * Moves the player's WebView into the floating container at the position from the sticky
     * params, then calls the completion.
     */
    override fun goFlow(params: WVCommData, function: (() -> Unit)?) {
        val player = primisPlayer ?: return

        if (shouldExitGoFlow()) {
            function?.let {
                LoggerUtils.primisLog("Exiting goFlow(). calling completion")
                it()
            }
            return
        }

        LoggerUtils.primisLog("doGoFlow()")

        // Every key must be present with exactly these types; a numeric value sent as Int or a
        // missing key throws at the cast.
        val flowWidth = params["flowWidth"] as Double
        val flowHeight = params["flowHeight"] as Double
        val hOffset = params["hOffset"] as Double
        val vOffset = params["vOffset"] as Double
        val hSticky = params["hSticky"] as String
        val vSticky = params["vSticky"] as String
        val isCloseBtn = params["isCloseBtn"] as Boolean
        val closeBtnPos = params["closeBtnPos"] as String

        // Frame params
        val viewParams = FrameLayout.LayoutParams(
            flowWidth.toInt().toPx(),
            flowHeight.toInt().toPx()
        )
        val closeBtnParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

        // Null also covers a missing floating container, which ends goFlow without calling the
        // completion.
        val parentWidth = floatingPlayerContainer?.measuredWidth
        if (parentWidth == null) {
            LoggerUtils.primisLog("parentWidth is null, return from doGoFlow()")
            return
        }

        // The StickyParams parsers fill these arrays, which are later passed to layout as left,
        // top, right, bottom.
        val floatingPlayerRectPosArr = intArrayOf(0, 0, 0, 0)
        val closeBtnRectPosArr = intArrayOf(0, 0, 0, 0)

        // parse user's Sticky params
        StickyParams.vSticky.parseVStickyParams(
            vSticky,
            vOffset,
            flowHeight,
            viewParams,
            closeBtnParams,
            floatingPlayerRectPosArr,
            closeBtnRectPosArr,
            true,
            floatingPlayerContainer
        )
        StickyParams.hSticky.parseHStickyParams(
            hSticky,
            hOffset,
            flowWidth,
            parentWidth,
            viewParams,
            floatingPlayerRectPosArr,
            true,
            floatingPlayerContainer
        )

        // parse Close-Button params
        StickyParams.CloseButtonPosition.parseCloseButtonParams(
            closeBtnPos,
            closeBtnParams,
            closeBtnRectPosArr,
            floatingPlayerRectPosArr
        )

        // mark the IMA wrapper's player as floating
        ima?.setPrimisPlayerFloating(true)

        // Keeps the player's current measured size in its layout params.
        if (!isInReactNative()) {
            primisPlayer?.layoutParams?.width = player.measuredWidth
            primisPlayer?.layoutParams?.height = player.measuredHeight
        }

        LoggerUtils.primisLog(
            "Layout measured size: ${player.measuredWidth.toPx()} : ${player.measuredHeight.toPx()}"
        )

        // The view move runs on a later main-looper turn, so the completion runs after the WebView
        // has been reparented.
        Handler(Looper.getMainLooper()).post {
            // If the WebView is already floating, only the viewability updates and the completion
            // run.
            if (webView.parent != floatingPlayerContainer) {
                webView.removeFromParent()
                LoggerUtils.primisLog("Removed webview from ${webView.parent} when doGoFlow()")

                floatingPlayerContainer?.addView(webView, viewParams)
                // Posted again so the explicit bounds apply after addView has set the view's
                // layout params.
                webView.post {
                    webView.layout(
                        floatingPlayerRectPosArr[0],
                        floatingPlayerRectPosArr[1],
                        floatingPlayerRectPosArr[2],
                        floatingPlayerRectPosArr[3]
                    )

                    webView.requestLayout()
                }
                LoggerUtils.primisLog(
                    "Added WebView to $floatingPlayerContainer as floatingPlayerContainer when doGoFlow() at: " +
                            "x=${webView.x}, y=${webView.y}"
                )

                if (isCloseBtn) {
                    floatingPlayerContainer?.let {
                        layoutFloatingPlayerCloseBtn(
                            it,
                            closeBtnParams,
                            closeBtnRectPosArr
                        )
                    }
                }
            }

            if (status == ready) {
                viewability?.enableOverlappingViewDetection()
            }

            // Set even when the WebView was already in the floating container.
            viewability?.playerState?.isFloating = true

            function?.let {
                LoggerUtils.primisLog("doGoFlow() completed")
                it()
            }
        }
    }

    // endregion

    // region ImplementationViewManager conformance

    override fun internalInit() {
        // An exception in addContainerToContentAsync is held by its Deferred and rethrown at
        // await, reaching this handler, which then destructs.
        val ceh = object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                if (exception is CancellationException) {
                    LoggerUtils.primisLog("addContainerToContentAsync failed: Coroutine cancelled, ${exception.message}")
                } else {
                    LoggerUtils.primisLog("Error in addContainerToContentAsync: ${exception.message}")
                }

                destruct()
            }
        }

        CoroutineScope(Dispatchers.Main).launch(ceh) {
            val shouldContinue = addContainerToContentAsync().await()
            // False covers the cases with no WebView, no usable element or a zero width.
            if (shouldContinue.not()) {
                destruct()
                return@launch
            }
            // Runs only after the container has been placed.
            super.internalInit()
        }
    }

    /**
     * Creates the invisible container inside the host WebView and records it in the configuration,
     * where setContainerPosition, handleResize and destruct read it.
     */
    override fun internalAddPlayer() {
        if (isActive().not()) {
            LoggerUtils.primisLog("internalAddPlayer was called when PrimisPlayer isn't active")
            return
        }

        primisPlayer?.let { player ->
            primisConfiguration?.let { configuration ->
                configuration.hostAppWebView?.get()?.let { hostAppWebView ->
                    val playerContainer = FrameLayout(player.context).also {
                        it.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        it.id = R.id.primis_player_web_view_impl_player_container_id
                        // Stays hidden until handleResize makes it visible.
                        it.visibility = View.INVISIBLE
                    }
                    hostAppWebView.addView(playerContainer)
                    configuration.playerContainer = playerContainer

                    super.internalAddPlayer()
                }
            }
        }
    }

    /**
     * After a configuration change the element may have moved, so it is read again and the
     * container repositioned without the zero-width check.
     */
    override fun postOnConfigurationChange() {
        super.postOnConfigurationChange()

        // reposition the player's container inside the host-app's WebView
        primisConfiguration?.hostAppWebView?.get()?.let { webView ->
            CoroutineScope(Dispatchers.Main).launch {
                val designatedHtmlElement =
                    webView.getHtmlElementById("primisPlayerSdkPlaceholder")
                setContainerPosition(designatedHtmlElement = designatedHtmlElement)
            }
        }
    }

    // endregion
}
