/*
 * Builds and tears down the web-based player view and routes its events: it creates a transparent
 * PrimisWebView at construction, sizes and re-parents it as the player enters or leaves floating
 * mode, on configuration changes and on web-requested resizes, and lazily starts an IMAWrapper for
 * ad commands. Once the player's HTML page finishes loading, the API is injected and a tag is
 * fetched in a coroutine and handed to the communication mediator. Messages to the page pass
 * through sendToWebview, which drops them until status is ready. Most entry points check isActive
 * first, and destruct clears it before releasing every collaborator, so later calls become no-ops.
 * Several open hooks return null or do nothing here so subclasses can change the unflow and resize
 * behaviour.
 */
package tech.welraria.player.viewManagers

import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.FrameLayout
import java.util.concurrent.CancellationException
import kotlin.UninitializedPropertyAccessException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.R
import tech.welraria.player.analysis.PrimisAnalysisManager
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.consent.Consent
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.extensions.toPx
import tech.welraria.player.ima.IMAWrapper
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisUtils
import tech.welraria.player.viewability.models.Hierarchy
import tech.welraria.player.webview.models.WVCommData
import tech.welraria.player.webview.views.PrimisWebView

/**
 * Subclasses override the null-returning hooks at the end to change unflow, resize and webview
 * re-parenting; in goUnflow a null from any hook counts as "not true" or "not false", so the base
 * flow always runs in full.
 */
abstract class PrimisPlayerBaseUILayer internal constructor(
    primisPlayer: PrimisPlayer?,
    conf: PrimisConfiguration?
) : PrimisPlayerConstructionLayer(primisPlayer, conf) {
    internal var ima: IMAWrapper? = null
    /**
     * Set to null during destruct.
     */
    private var hierarchyCollector: Hierarchy? = Hierarchy()

    /**
     * Nothing is built without a player. Consent reports go through sendToWebview, so they reach
     * the page only after it is ready. isActive is set only when the WebView was created, which is
     * the flag the later guards depend on.
     */
    init {
        primisPlayer?.also { primis ->
            conf?.also { config -> consent = Consent(primis.context, config) { sendToWebview(it) } }
            try {
                // The application context is used rather than the player's own context.
                webView = PrimisWebView(primis.context.applicationContext)
                webView.id = R.id.primis_player_webview_id
                webView.isVerticalScrollBarEnabled = false
                // Makes the WebView background fully transparent.
                webView.setBackgroundColor(Color.TRANSPARENT)
                isActive = true
            } catch (ex: Exception) {
                LoggerUtils.primisLog("No WebView found on the device")
                this.destruct()
            }
        }
    }

    /**
     * Bridges the IMA wrapper back to this layer: reports are forwarded to the page, and the
     * wrapper's own teardown clears the ima reference so the next IMA message creates a new one.
     */
    inner class IMAWrapperCallback : IMAWrapper.WrapperCallback() {
        override fun onReport(value: WVCommData) {
            LoggerUtils.primisLog("IMAWrapperCallback.onReport() - ImaSdk Status: $value")
            sendToWebview(value)
        }

        override fun destruct() {
            ima = null
            LoggerUtils.primisLog("Destructed: $this")
        }
    }

    /**
     * Opens the link outside the WebView only when external opening is allowed and the player
     * still has a context; otherwise nothing is opened here.
     */
    override fun handleShouldOverrideUrlLoading(url: String?) {
        if (allowExtUrlOpen) primisPlayer?.context?.also {
            PrimisUtils.openUrl(it, url)
        }
    }

    /**
     * Unlike the String overload, sub-frame requests such as iframes are ignored, so only
     * top-level navigations can open an external URL.
     */
    override fun handleShouldOverrideUrlLoading(request: WebResourceRequest?) {
        if (request?.isForMainFrame == true && allowExtUrlOpen) primisPlayer?.context?.also {
            PrimisUtils.openUrl(it, request.url?.toString())
        }
    }

    /**
     * Clearing isActive first makes repeated or re-entrant calls return early. Each collaborator
     * is destructed and then nulled so later calls see null rather than a torn-down object. The
     * view removals and WebView.destroy are posted to the main looper, so they run after the
     * current work finishes. Until then primisPlayer is still non-null.
     */
    override fun destruct() {
        if (!isActive) {
            LoggerUtils.primisLog("Already was destructed")
            return
        }
        LoggerUtils.primisLog("Destructing: $this")
        isActive = false
        // hierarchy is only assigned on attach, so it may still be uninitialized here; the
        // exception is ignored.
        try {
            hierarchy.clear()
        } catch (e: UninitializedPropertyAccessException) {
        }
        hierarchyCollector = null
        viewability?.destruct()
        viewability = null
        wvCommunicationMediator?.destruct()
        wvCommunicationMediator = null
        wvClient?.destruct()
        wvClient = null
        playerEventBackgroundDispatcher?.destruct()
        playerEventBackgroundDispatcher = null
        webView.destruct()
        consent?.destruct()
        consent = null
        primisConfiguration?.destruct()
        primisConfiguration = null
        // imaTimer may never have been started, so an uninitialized access is ignored in the same
        // way.
        try {
            imaTimer.cancel()
        } catch (e: UninitializedPropertyAccessException) {
        }
        ima?.destruct()
        ima = null
        Handler(Looper.getMainLooper()).post {
            primisPlayer?.removeAllViews()
            floatingPlayerContainer?.removeAllViews()
            floatingPlayerContainer?.removeFromParent()
            floatingPlayerContainer = null
            webviewConstructed = false
            try {
                webView.destroy()
            } catch (e: UninitializedPropertyAccessException) {
            }
            primisPlayer = null
        }
        LoggerUtils.primisLog("Destructed: $this")
    }

    /**
     * Runs in two main-loop passes. The first resets the player's size, for example maxPlayerWidth
     * 0 gives MATCH_PARENT width and a measured height of 0 gives WRAP_CONTENT, and it detaches
     * the close button. The second, posted after those changes, re-centers the WebView if it is no
     * longer inside the player and asks handleUnFlow. Only an explicit false from handleUnFlow
     * stops the flow before isFloating is cleared and completion is called.
     */
    override fun goUnflow(completion: (() -> Unit)?) {
        primisPlayer?.let { player ->
            if (shouldExitUnFlow() == true) {
                completion?.let {
                    LoggerUtils.primisLog("Exiting goUnflow(). calling completion")
                    it.invoke()
                }
                return
            }
            LoggerUtils.primisLog("goUnflow()")
            Handler(Looper.getMainLooper()).post {
                primisPlayer?.layoutParams?.width = if (maxPlayerWidth > 0) maxPlayerWidth else ViewGroup.LayoutParams.MATCH_PARENT
                primisPlayer?.layoutParams?.height = if (player.measuredHeight > 0) player.measuredHeight else ViewGroup.LayoutParams.WRAP_CONTENT
                // The cast assumes the player sits in a FrameLayout whenever it is not inside
                // React Native.
                if (!isInReactNative) (player.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                if (shouldRemoveWebViewFromParent() == true) {
                    LoggerUtils.primisLog("Removing webview from ${webView.parent} when goUnFlow()")
                    webView.removeFromParent()
                }
                if (floatingPlayerCloseBtnConstructed) floatingPlayerCloseBtn.removeFromParent()
                Handler(Looper.getMainLooper()).post {
                    if (webView.parent != primisPlayer) {
                        webView.layoutParams = FrameLayout.LayoutParams(maxPlayerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                        (webView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        if (handleUnFlow(completion) == false) return@post
                    }
                    viewability?.playerState?.isFloating = false
                    completion?.let {
                        LoggerUtils.primisLog("goUnFlow() completed")
                        it.invoke()
                    }
                }
                // Runs in the first pass, so IMA learns about the non-floating state before the
                // nested post clears isFloating.
                ima?.setPrimisPlayerFloating(false)
            }
        }
    }

    /**
     * Without the IMA SDK the page is told so and no wrapper is made. Otherwise the wrapper is
     * created once and reused for every later command.
     */
    override fun handleImaSdkMessage(value: WVCommData) {
        if (!PrimisUtils.isImaSdkInstalled()) {
            sendToWebview(WVCommData.noIMAInstalledReport)
            return
        }

        if (ima == null) {
            ima = IMAWrapper(
                webView.context,
                webView,
                IMAWrapperCallback()
            ).apply {
                // The VAST override applies only when this device's adId is in the configured
                // device list and an override URL is given.
                webConfig?.imaAdsWebConfig?.let { imaAdsConfig ->
                    if (imaAdsConfig._deviceIds.contains(primisConfiguration?.adId) && imaAdsConfig.overrideVastUrl.isNotEmpty()) {
                        overrideUrl = imaAdsConfig.overrideVastUrl
                    }
                }
                idForAnalysis = primisPlayer?.idForAnalysis

                // Checks the wrapper's overrideUrl after the step above, so testing mode is on
                // whenever it is non-empty, whether set here or by the wrapper itself.
                if (overrideUrl.isNotEmpty()) {
                    inIMATesting = true
                    LoggerUtils.primisLog(" \n\n**** In OVERRIDE_MODE of the IMA ****\n forceIma=${webConfig?.imaAdsWebConfig?.forceIma}\n\n ")
                }
            }
        }
        ima?.handlePlayerCommand(value)
    }

    /**
     * Acts only on the player's own HTML file URI; other page loads are just logged. The API is
     * injected before the tag coroutine starts.
     */
    override fun handleOnPageFinished(url: String?) {
        LoggerUtils.primisLog("WebViewClient - onPageFinished()")
        primisConfiguration?.let { conf ->
            primisPlayer?.let { player ->
                if (url == webViewHtmlFileUri) {
                    wvCommunicationMediator?.injectApiToWebview()
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        override fun handleException(context: CoroutineContext, exception: Throwable) {
                            when (exception) {
                                is CancellationException -> LoggerUtils.primisLog("Getting the tag failed: Coroutine cancelled, ${exception.message}")
                                else -> LoggerUtils.primisLog("Error in getting the tag: ${exception.message}")
                            }
                        }
                    }.also { handler ->
                        CoroutineScope(Dispatchers.Main).launch(handler) {
                            val tag = conf.getTag(player.context, consent)
                            if (PrimisAnalysisManager.isActive) {
                                PrimisAnalysisManager.analyze(
                                    CriticalAnalysisPoints.TAG_DATA_VALIDATION,
                                    mapOf(
                                        "idForAnalysis" to player.idForAnalysis,
                                        "primisTag" to tag,
                                        "configuration" to conf
                                    )
                                )
                            }
                            wvCommunicationMediator?.buildPrimisTag(basePlayerURL, tag)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any loss of the render process, whether it crashed or not, destroys the whole player,
     * because the WebView cannot be used after that.
     */
    override fun handleOnRenderProcessGone(didCrash: Boolean) {
        destruct()
    }

    /**
     * Requires both heights to be positive and the converted height to differ from the current
     * one. For example, if toPx turns 200 into 400 and the WebView is 400 px tall, this returns
     * false and no resize happens.
     */
    override fun willConsumeResize(height: Int): Boolean? {
        return (height > 0 && webView.height > 0 && height.toPx() != webView.height)
    }

    override fun handleResize(height: Int) {}

    /**
     * A null result lets goUnflow go on to clear the floating state and call completion.
     */
    override fun handleUnFlow(completion: (() -> Unit)?): Boolean? {
        return null
    }

    override fun internalAddPlayer() {
        LoggerUtils.logFunctionDetails(javaClass)
        if (PrimisAnalysisManager.isActive) {
            PrimisAnalysisManager.analyze(CriticalAnalysisPoints.DEPENDENCIES_CHECK, mapOf("idForAnalysis" to primisPlayer?.idForAnalysis))
        }
    }

    /**
     * Pins the player to its current measured height and clamps maxPlayerWidth to the new screen
     * width. In landscape the WebView is narrowed to that width and centered when it is a direct
     * child of the player.
     */
    override fun internalOnConfigurationChanged(newConfig: Configuration?) {
        if (!isActive) {
            LoggerUtils.primisLog("internalOnConfigurationChanged was called when PrimisPlayer isn't active")
            return
        }
        LoggerUtils.logFunctionDetails(javaClass)
        primisPlayer?.let { player ->
            newConfig?.let {
                primisPlayer?.layoutParams?.height = player.measuredHeight
                if (maxPlayerWidth > it.screenWidthDp.toPx()) maxPlayerWidth = it.screenWidthDp.toPx()
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (webView.width >= maxPlayerWidth) webView.layoutParams?.width = maxPlayerWidth
                    if (webView.parent == primisPlayer) (webView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
                }
            }

            // Posted so that the close button is placed from the WebView's bounds after layout.
            // For example, right 1000, button width 48 and rightMargin 16 give x = 936; otherwise
            // the button is aligned to the left edge plus leftMargin.
            webView.post {
                postOnConfigurationChange()
                if (floatingPlayerCloseBtnConstructed && floatingPlayerCloseBtn.isShown) {
                    if ((floatingPlayerCloseBtn.layoutParams as FrameLayout.LayoutParams).rightMargin > 0) {
                        floatingPlayerCloseBtn.x = webView.right.toFloat() - floatingPlayerCloseBtn.width - (floatingPlayerCloseBtn.layoutParams as FrameLayout.LayoutParams).rightMargin
                    } else {
                        floatingPlayerCloseBtn.x = webView.left.toFloat() + (floatingPlayerCloseBtn.layoutParams as FrameLayout.LayoutParams).leftMargin
                    }
                    floatingPlayerCloseBtn.requestLayout()
                }

                // The extra close-button layout runs only on tablets.
                if (!player.context.resources.getBoolean(R.bool.isTablet)) return@post
                layoutFloatingPlayerCloseButtonOnConfigChanged()
            }
        }
    }

    protected open fun postOnConfigurationChange() {}

    /**
     * Setup runs only while webviewConstructed is false, which destruct resets. It captures the
     * view hierarchy and the floating container, and internalInit waits until webConfig is
     * available.
     */
    override fun internalOnPlayerAttachedToWindow() {
        if (!isActive) {
            LoggerUtils.primisLog("internalOnPlayerAttachedToWindow was called when PrimisPlayer isn't active")
            return
        }
        LoggerUtils.primisLog("onAttachedToWindow(): PrimisPlayer attached to View")
        if (primisPlayer != null && !webviewConstructed) {
            primisPlayer?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            primisPlayer?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            hierarchy = Hierarchy.getViewHierarchy(primisPlayer)
            setFloatingPlayerContainer()
            LoggerUtils.primisLog("onAttachedToWindow() - parent: ${floatingPlayerContainer?.parent}, floatingPlayerContainer: ${floatingPlayerContainer}")
            if (webConfig != null) internalInit()
        }
    }

    override fun internalOnWindowFocusChanged(hasWindowFocus: Boolean) {
        if (!isActive) return
        LoggerUtils.primisLog("onWindowFocusChanged(): hasWindowFocus: $hasWindowFocus")
    }

    override fun internalRemovePlayer() {
        if (!isActive) {
            LoggerUtils.primisLog("remove was called when PrimisPlayer isn't active")
            return
        }
        LoggerUtils.logFunctionDetails(javaClass)
        primisPlayer?.removeFromParent()
    }

    /**
     * Detaches the button before adding it, because addView rejects a view that already has a
     * parent. The final log runs before the posted positioning, so it shows the old x and y.
     */
    internal fun layoutFloatingPlayerCloseBtn(
        floatingPlayerContainer: FrameLayout,
        flp: FrameLayout.LayoutParams,
        closeButtonPositionArray: IntArray,
    ) {
        if (!floatingPlayerCloseBtnConstructed) constructCloseBtn(flp)
        floatingPlayerCloseBtn.removeFromParent()
        LoggerUtils.primisLog("Removed floatingPlayerCloseButton from ${floatingPlayerCloseBtn.parent}")
        floatingPlayerContainer.addView(floatingPlayerCloseBtn)

        floatingPlayerCloseBtn.post {
            // closeButtonPositionArray is read as left, top, right, bottom and changed in place,
            // so the caller sees the filled values. A zero edge is derived from its opposite using
            // the drawable size. For example, [0, 50, 300, 0] with a 48x48 drawable becomes [252,
            // 50, 300, 98].
            if (isInReactNative) {
                val start = closeButtonPositionArray[0]
                if (start == 0 && closeButtonPositionArray[2] > 0) {
                    closeButtonPositionArray[0] = closeButtonPositionArray[2] - floatingPlayerCloseBtn.drawable.intrinsicWidth
                } else if (start > 0 && closeButtonPositionArray[2] == 0) {
                    closeButtonPositionArray[2] = start + floatingPlayerCloseBtn.drawable.intrinsicWidth
                }
                val top = closeButtonPositionArray[1]
                if (top == 0 && closeButtonPositionArray[3] > 0) {
                    closeButtonPositionArray[1] = closeButtonPositionArray[3] - floatingPlayerCloseBtn.drawable.intrinsicHeight
                } else if (top > 0 && closeButtonPositionArray[3] == 0) {
                    closeButtonPositionArray[3] = top + floatingPlayerCloseBtn.drawable.intrinsicHeight
                }
                floatingPlayerCloseBtn.layout(
                    closeButtonPositionArray[0], closeButtonPositionArray[1],
                    closeButtonPositionArray[2], closeButtonPositionArray[3]
                )
            } else if (flp.rightMargin > 0 && flp.leftMargin == 0) {
                floatingPlayerCloseBtn.x = webView.x + webView.width - floatingPlayerCloseBtn.drawable.intrinsicWidth - flp.rightMargin
            } else {
                floatingPlayerCloseBtn.x = webView.x + flp.leftMargin
            }
        }
        LoggerUtils.primisLog("Added floatingPlayerCloseButton to $floatingPlayerContainer as floatingPlayerContainer at: x= ${floatingPlayerCloseBtn.x}, y=${floatingPlayerCloseBtn.y}")
    }

    /**
     * A floating player ignores resize requests, but completion is still called. When primisPlayer
     * is null, completion is never called. If a resize applies, completion runs only after the new
     * height has been set on the main thread.
     */
    override fun onWebViewResize(height: Int, completion: (() -> Unit)?) {
        primisPlayer?.let { player ->
            if (viewability?.playerState?.isFloating == true) {
                completion?.invoke()
                return
            }
            height.toPx().also { heightPx ->
                LoggerUtils.primisLog("webView.height != height.toPx() = ${webView.height != heightPx}")
                LoggerUtils.primisLog("webView.height = ${webView.height}")
                LoggerUtils.primisLog("height.toPx() = $heightPx")
                if (willConsumeResize(height) == true) {
                    webView.post {
                        webView.layoutParams.height = heightPx
                        handleResize(height)
                        webView.requestLayout()
                        LoggerUtils.primisLog("onWebViewResize() - post - webview width: ${webView.width}, height: $heightPx, webview height: ${webView.height}, primis: ${player.height}")
                        completion?.invoke()
                    }
                } else completion?.invoke()
            }
        }
    }

    /**
     * Returns null once the dispatcher has been released by destruct.
     */
    override fun sendApiEventAsync(value: WVCommData): Deferred<Boolean>? {
        return playerEventBackgroundDispatcher?.dispatch(value)
    }

    /**
     * Messages sent before the page is ready, or after the mediator is released, are dropped
     * rather than queued.
     */
    override fun sendToWebview(data: WVCommData) {
        if (status == ready && wvCommunicationMediator != null) wvCommunicationMediator?.sendToWebview(data)
    }

    override fun shouldExitGoFlow() : Boolean? { return null }

    override fun shouldExitUnFlow() : Boolean? { return null }

    override fun shouldRemoveWebViewFromParent() : Boolean? { return null }
}
