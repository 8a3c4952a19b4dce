/*
 * Connects a web-based player running inside a WebView to native IMA SDK ad playback, drawing the
 * ad over the WebView at the coordinates the page sends. Commands arrive through
 * handlePlayerCommand, and IMA loader and manager callbacks come back into this same object. Ad
 * lifecycle events go back out as WVCommData reports through WrapperCallback.onReport. Everything
 * is driven by commands: "init" builds the view stack and requests ads, onAdsManagerLoaded
 * initialises the manager, and only a later "start" command plays the ad. Most view and SDK work
 * is posted to the main looper. The isActive flag stops any queued setup from running once
 * destruct has finished.
 */
package tech.welraria.player.ima

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import tech.welraria.player.R
import tech.welraria.player.analysis.PrimisAnalysisManager
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.extensions.toPx
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisUtils
import tech.welraria.player.webview.models.WVCommData

/**
 * Implements the three IMA listener interfaces itself and registers itself on both the AdsLoader
 * and the AdsManager, so errors from loading and errors from playback both arrive in onAdError.
 */
internal class IMAWrapper(
    private val context: Context,
    private val primisWebView: WebView,
    private val wrapperCallback: WrapperCallback,
) : Destructible, AdEvent.AdEventListener, AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener {

    /**
     * Every member has an empty default, so a caller overrides only what it needs. destruct() on
     * it is called as the last teardown step of the wrapper's own destruct.
     */
    open class WrapperCallback: Destructible {
        open fun onReport(value: WVCommData) { }
        override fun destruct() { }
    }

    /**
     * Starts true and becomes false only at the end of the posted destruct block. After that,
     * destruct returns at once and any prepareToPlay block still queued exits without building
     * views.
     */
    private var isActive = true

    /**
     * Parent of the ad video surface and the skip button, sized and placed from the page's width,
     * height, x and y values.
     */
    private var adUiContainer: FrameLayout? = null
    private var webViewAdapterLayout: FrameLayout? = null
    private var skipButton: Button? = null
    /**
     * Holds the running countdown so that a repeated "skippable" command or destruct can cancel
     * it.
     */
    private var skipCountdownTimer: Timer? = null

    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var displayContainer: AdDisplayContainer? = null

    /**
     * Not used for any decision here; it is only passed into PrimisAnalysisManager payloads.
     */
    private var idForAnalysis: Int? = -1
    private var isPrimisPlayerFloating = false
    private var isInIMATesting = false
    /**
     * When this is not empty, it replaces the VAST URL sent by the page. It is read inside
     * prepareToPlay's posted block, so setting it affects every ad request made after that point.
     */
    private var overrideUrl: String = ""

    /**
     * Read once when the wrapper is built. When it is true, each view added below also gets an
     * explicit layout() call with absolute bounds, on top of its layout params.
     */
    private val isInReactNative = PrimisUtils.isInReactNative()

    /**
     * Created once with the wrapper, so the same texture view is reparented into each new
     * adUiContainer.
     */
    private var imaPlayer = IMAPlayer(context)

    /**
     * When the window loses focus, the ad manager and the underlying video player are paused. When
     * focus comes back, playback resumes only if imaPlayer reports an ad is on screen, so a pause
     * before the ad appears does not start playback early.
     */
    private var windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        adsManager?.apply {
            if (hasFocus) {
                if (imaPlayer.isAdDisplayed) {
                    resume()
                }
            } else {
                pause()
                imaPlayer.videoPlayer?.pause()
            }
        }
    }

    init {
        // Attached to the texture view's observer, and removed from that same observer in destruct
        // before imaPlayer is destructed.
        imaPlayer.textureView?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
    }

    /**
     * Reads the size, position and VAST URL from the command before posting any work. If any of
     * them is missing or has the wrong type (a non-Double number or a non-String URL), the method
     * returns silently and nothing is built or requested.
     */
    private fun prepareToPlay(params: WVCommData) {
        val w = params.get(context.resources.getString(R.string.primis_player_width_param_id)) as? Double ?: return
        val h = params.get(context.resources.getString(R.string.primis_player_height_param_id)) as? Double ?: return
        val x = params.get("x") as? Double ?: return
        val y = params.get("y") as? Double ?: return
        var vastUrl = params.get(context.resources.getString(R.string.primis_player_vast_url_param_id)) as? String ?: return
        if (vastUrl.startsWith("/")) {
            vastUrl = "https:$vastUrl"
        }

        // All view creation and SDK setup happen on the main thread. Because this is posted, the
        // caller in handlePlayerCommand continues before any of it exists.
        Handler(Looper.getMainLooper()).post {

            if (!isActive) return@post

            LoggerUtils.primisLog(
                "Ima prepareToPlay. w=${w}, h=${h}, x=${x}, y=${y}. adjusted: w=${w.toInt().toPx()}, h=${h.toInt().toPx()}, x=${x.toInt().toPx()}, y=${y.toInt().toPx()}"
            )

            // This layout will hold the adUiContainer
            // It's small adapter between primisWebView and adUiContainer
            // Although it's always full screen, it's responsible for the x, y position of the adUiContainer
            webViewAdapterLayout = FrameLayout(context).apply {
                id = R.id.primis_player_imawrapper_webview_adapter_layout_id
            }
            val webViewAdapterLayoutLp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            primisWebView.addView(webViewAdapterLayout, webViewAdapterLayoutLp)
            LoggerUtils.primisLog("Ima - Add webViewAdapterLayout to primisWebView in prepareToPlay()")
            // Under React Native, the adapter is given the WebView's own bounds directly instead
            // of waiting for a layout pass.
            if (isInReactNative) {
                webViewAdapterLayout?.layout(
                    primisWebView.left,
                    primisWebView.top,
                    primisWebView.right,
                    primisWebView.bottom,
                )
            }

            // The ad area is placed inside the full-screen adapter using top-left gravity, with
            // the converted x and y as left and top margins. For example, x=10 and y=20 become
            // margins of toPx(10) and toPx(20), and the size is toPx(w) by toPx(h).
            adUiContainer = FrameLayout(context).apply {
                id = R.id.primis_player_imawrapper_ad_ui_container_id
            }
            val adUiContainerLp = FrameLayout.LayoutParams(
                w.toInt().toPx(),
                h.toInt().toPx()
            )
            adUiContainerLp.gravity = Gravity.TOP or Gravity.LEFT
            adUiContainerLp.setMargins(
                x.toInt().toPx(),
                y.toInt().toPx(),
                0, 0,
            )
            webViewAdapterLayout?.let {
                it.addView(adUiContainer, adUiContainerLp)
                LoggerUtils.primisLog("Ima - Add adUiContainer to webViewAdapterLayout in prepareToPlay()")
                if (isInReactNative) {
                    // The explicit bounds here are the adapter's top-left corner plus the
                    // converted width and height, matching the margins-free origin used for this
                    // layout.
                    adUiContainer?.layout(
                        it.left,
                        it.top,
                        it.left + w.toInt().toPx(),
                        it.top + h.toInt().toPx(),
                    )
                }
            }

            val textureViewLp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // addView throws IllegalStateException when the child already has a parent, which
            // happens when the same texture view is reused by a second init.
            try {
                adUiContainer?.let {
                    it.addView(imaPlayer.textureView, textureViewLp)
                    LoggerUtils.primisLog("Ima - Add imaPlayer.textureView to adUiContainer in prepareToPlay()")
                    if (isInReactNative) {
                        imaPlayer.textureView?.layout(
                            it.left,
                            it.top,
                            it.right,
                            it.bottom,
                        )
                    }
                }
            } catch (e: IllegalStateException) {
                LoggerUtils.primisLog("Ima - imaPlayer.textureView already has a parent")
                // The view is detached and added again only if its current parent is some other
                // container. If it is already inside adUiContainer, it is left as it is.
                if (imaPlayer.textureView?.parent != adUiContainer) {
                    LoggerUtils.primisLog("Ima - imaPlayer.textureView has a different parent from adUiContainer")
                    imaPlayer.textureView?.removeFromParent()
                    adUiContainer?.addView(imaPlayer.textureView, textureViewLp)
                }
            }
            // The callback keeps a reference to this wrapper so that player completion can destroy
            // the ad manager and player errors can be reported.
            imaPlayer.setPlayerCallback(IMAPlayerCallback(this))

            // The display container must exist before createAndRegisterSkipButton runs, because
            // registerOverlayView registers the button on it. It is also passed to the AdsLoader
            // below.
            displayContainer = ImaSdkFactory.createAdDisplayContainer(adUiContainer, imaPlayer.createVideoAdPlayer())

            // This posts again, so the button is created after the rest of this block, including
            // requestAds, has run.
            createAndRegisterSkipButton()


            val sdkSettings = sdkFactory.createImaSdkSettings()
            val ppidParamKey = context.resources.getString(R.string.primis_player_ppid_param_id)
            val ppid = params.get(ppidParamKey)
            // The PPID is applied only when the command carries that key. Otherwise the SDK
            // default is kept.
            if (ppid != null) {
                sdkSettings.ppid = ppid as String
            }
            // With auto-play off, ad breaks wait for an explicit adsManager.start(), which only
            // the "start" command issues.
            sdkSettings.autoPlayAdBreaks = false

            // The loader reports its result through onAdsManagerLoaded on success or onAdError on
            // failure, both handled by this object.
            adsLoader = sdkFactory.createAdsLoader(context, sdkSettings, displayContainer)
            adsLoader?.addAdErrorListener(this)
            adsLoader?.addAdsLoadedListener(this)

            val request = sdkFactory.createAdsRequest()
            if (overrideUrl.isNotEmpty()) {
                vastUrl = overrideUrl
            }
            request.adTagUrl = vastUrl
            LoggerUtils.primisLog(vastUrl)

            adsLoader?.requestAds(request)
        }

    }


    /**
     * The button starts invisible showing "5", the same number the countdown in startSkipCountdown
     * starts from. It is made visible only when a "skippable" command arrives.
     */
    private fun createAndRegisterSkipButton(){
        LoggerUtils.primisLog("Ima createAndRegisterSkipButton")
        // Create the skip button on the UI thread.
        Handler(Looper.getMainLooper()).post {
            val button = Button(context).apply {
                id = R.id.primis_player_imawrapper_skip_button_id
                text = "5"
                setTextColor(Color.WHITE)
                textSize = 14f
                setBackgroundColor(Color.BLACK)
                // Initially invisible, will be shown when the new skippable ad event is received.
                visibility = View.INVISIBLE
            }
            val skipButtonLp = FrameLayout.LayoutParams(50.toPx(), 40.toPx())
            skipButtonLp.gravity = Gravity.BOTTOM or Gravity.RIGHT
            skipButtonLp.setMargins(0, 0, 0, 50)

            adUiContainer?.let {
                // The id lookup keeps a repeated call from adding a second skip button to the same
                // container.
                if (it.findViewById<View>(button.id) == null) {
                    it.addView(button, skipButtonLp)
                    if (isInReactNative) {
                        // Under React Native, the button is placed with its right edge 10 px
                        // inside the container's right edge and its top at the container's
                        // vertical middle.
                        button.layout(
                            it.right - skipButtonLp.width,
                            it.height / 2,
                            it.right - 10,
                            it.height / 2 + skipButtonLp.height
                        )
                    }
                }

                skipButton = button
                // Register skipButton as overlay view
                registerOverlayView(button, "This is the skip button")
            }
        }
    }

    /**
     * Takes sizes already converted to pixels. It changes the container's existing FrameLayout
     * params and assigns them back so the change triggers a new layout. It does nothing if the
     * container is absent or its params are not FrameLayout params.
     */
    private fun goFlow(w: Int, h: Int, x: Int, y: Int) {
        LoggerUtils.primisLog("Ima goFlow()")
        Handler(Looper.getMainLooper()).post {
            val lp = adUiContainer?.layoutParams
            val params = lp as? FrameLayout.LayoutParams
            params?.let {
                it.width = w
                it.height = h
                it.gravity = Gravity.TOP or Gravity.LEFT
                it.setMargins(x, y, 0, 0)
                adUiContainer?.layoutParams = it
            }
        }
    }

    /**
     * Uses the same steps as goFlow: posted to the main thread, the existing FrameLayout params
     * are updated with size, top-left gravity and margins, then assigned back.
     */
    private fun goUnFlow(w: Int, h: Int, x: Int, y: Int) {
        LoggerUtils.primisLog("Ima goUnFlow()")
        Handler(Looper.getMainLooper()).post {
            val lp = adUiContainer?.layoutParams
            val params = lp as? FrameLayout.LayoutParams
            params?.let {
                it.width = w
                it.height = h
                it.gravity = Gravity.TOP or Gravity.LEFT
                it.setMargins(x, y, 0, 0)
                adUiContainer?.layoutParams = it
            }
        }
    }

    /**
     * Returns right away if the button has not been created yet, for example if "skippable"
     * arrives before the button's posted creation has run.
     */
    private fun startSkipCountdown() {
        LoggerUtils.primisLog("Ima startSkipCountdown")

        // Check if skipButton found
        skipButton ?: return

        Handler(Looper.getMainLooper()).post {
            skipButton?.visibility = View.VISIBLE

            // The timer fires first after 1000 ms and then every 1000 ms. The count goes 5, 4, 3,
            // 2, 1, 0, so on the fifth tick, about five seconds after the button appears, the
            // timer stops and the button is turned into a skip control.
            var timeLeft = 5
            val timer = Timer()
            // Cancelling any earlier timer means a repeated "skippable" command restarts the
            // countdown instead of running two at once.
            skipCountdownTimer?.cancel()
            skipCountdownTimer = timer
            timer.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    Handler(Looper.getMainLooper()).post {
                        skipButton?.text = timeLeft.toString()
                    }

                    timeLeft--

                    if (timeLeft <= 0) {
                        // Calling cancel from inside its own task is allowed by java.util.Timer
                        // and ensures this tick is the last. The transform methods called next run
                        // on the timer thread, and each one posts its view changes to the main
                        // looper.
                        timer.cancel()

                        skipButton?.let { btn ->
                            if (isInReactNative) {
                                transformSkipButtonForReactNative(btn)
                            } else {
                                transformSkipButton(btn)
                            }
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * Loads the skip icon on a background thread, with its bounds set to its intrinsic size (0 by
     * 0 if it is missing). On the main thread it then widens the button to toPx(100), replaces the
     * countdown text with the skip label and puts the icon at the end. A fresh LayoutTransition is
     * set on the container while the button is restyled, and the previous transition is restored
     * afterwards.
     */
    internal fun transformSkipButton(btn: Button) {
        LoggerUtils.primisLog("Ima transformSkipButton()")
        Thread {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_skip_button)
            val height = drawable?.intrinsicHeight ?: 0
            val width = drawable?.intrinsicWidth ?: 0
            drawable?.setBounds(0, 0, width, height)

            Handler(Looper.getMainLooper()).post {
                val adUiContainerLayoutTransition = adUiContainer?.layoutTransition
                adUiContainer?.layoutTransition = LayoutTransition()

                btn.layoutParams.width = 100.toPx()
                btn.text = context.resources.getString(R.string.primis_player_skip_ad_text)
                btn.isAllCaps = false
                btn.setCompoundDrawables(null, null, drawable, null)
                btn.setPadding(0, 0, 15.toPx(), 0)

                adUiContainer?.layoutTransition = adUiContainerLayoutTransition

                // The click sends the skipped report through report(). When IMA testing mode is
                // on, it also tears down the whole wrapper.
                btn.setOnClickListener { _ ->
                    LoggerUtils.primisLog("skip button clicked")
                    val reportSkipped = context.resources.getString(R.string.primis_player_ad_event_report_skipped)
                    report(reportSkipped)
                    if (isInIMATesting) destruct()
                }
            }
        }.start()
    }

    /**
     * Under React Native, the Button is replaced by separate views: a black LinearLayout as the
     * clickable background, an ImageView for the icon and a TextView for the label. All three are
     * added directly to adUiContainer and placed with explicit layout() calls relative to the old
     * button's right and bottom edges.
     */
    internal fun transformSkipButtonForReactNative(btn: Button) {
        LoggerUtils.primisLog("Ima transformSkipButtonForReactNative()")
        val drawable = AppCompatResources.getDrawable(context, R.drawable.ic_skip_button)
        // The icon's intrinsic width is read here and used to give the ImageView a width equal to
        // the icon at the right end of the background.
        val width = drawable?.intrinsicWidth ?: 0
        Thread {
            Handler(Looper.getMainLooper()).post {
                val drawableResId = context.resources.getIdentifier(
                    "@drawable/ic_skip_button", null, context.packageName
                )
                val textView = TextView(context).apply {
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.BLACK)
                    textSize = 14f
                    isAllCaps = false
                    text = context.resources.getString(R.string.primis_player_skip_ad_text)
                    gravity = Gravity.CENTER
                }
                val imageView = ImageView(context).apply {
                    setBackgroundColor(Color.BLACK)
                    setImageResource(drawableResId)
                    scaleType = ImageView.ScaleType.CENTER
                }
                val layout = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    setBackgroundColor(Color.BLACK)
                    // Only the background layout has a click listener. It reports skipped but,
                    // unlike transformSkipButton, never calls destruct in testing mode.
                    setOnClickListener { _ ->
                        val reportSkipped = context.resources.getString(R.string.primis_player_ad_event_report_skipped)
                        report(reportSkipped)
                        LoggerUtils.primisLog("skip button clicked")
                    }
                }

                btn.removeFromParent()
                adUiContainer?.let {
                    it.addView(layout)
                    // The background spans toPx(100) to the left of the old button's right edge.
                    // Vertically it runs from the container's middle down to the old button's
                    // bottom.
                    layout.layout(
                        btn.right - 100.toPx(),
                        it.height / 2,
                        btn.right,
                        btn.bottom,
                    )
                    it.addView(imageView)
                    val leftMargin = 10
                    imageView.layout(
                        layout.right - width,
                        layout.top,
                        layout.right,
                        layout.bottom,
                    )

                    it.addView(textView)
                    // The label is centred on the background's vertical middle with a height of
                    // the font's line height plus 5. For example, a background with top 200 and
                    // height 40 and a line height of 19 gives a half-height of 12, so the text
                    // spans from 208 to 232.
                    val textLineHeight = (textView.paint.fontMetrics.bottom - textView.paint.fontMetrics.top).toInt()
                    textView.layout(
                        layout.left + 20,
                        layout.top + layout.height / 2 - (textLineHeight + 5) / 2,
                        imageView.left + leftMargin,
                        layout.top + layout.height / 2 + (textLineHeight + 5) / 2,
                    )
                }
            }
        }.start()
    }

    // Register views that are overlaying the video player for the OMID SDK
    // OMID = Open Measurement
    private fun registerOverlayView(view: View, description: String) {
        // Create FriendlyObstruction
        val friendlyObstruction = sdkFactory.createFriendlyObstruction(
            view,
            FriendlyObstructionPurpose.VIDEO_CONTROLS,
            description
        )
        // Register FriendlyObstruction
        displayContainer?.registerFriendlyObstruction(friendlyObstruction)
        LoggerUtils.primisLog("Registered friendly obstruction: view: $view, description: $description")
    }

    /**
     * Drops every obstruction registered on the current display container, skip button included.
     */
    private fun unregisterOverlayViews() {
        displayContainer?.unregisterAllFriendlyObstructions()
    }

    /**
     * Unlike prepareToPlay, this reads the literal keys "width" and "height". A missing or
     * non-Double value ends the resize without any change.
     */
    private fun resize(data: WVCommData) {
        val w = data.get("width") as? Double ?: return
        val h = data.get("height") as? Double ?: return
        val x = data.get("x") as? Double ?: return
        val y = data.get("y") as? Double ?: return
        LoggerUtils.primisLog(
            "Ima resize. w=$w, h=$h, x=$x, y=$y. adjusted: w=${w.toInt().toPx()}, h=${h.toInt().toPx()}, x=${x.toInt().toPx()}, y=${y.toInt().toPx()}"
        )
        // The floating flag, set from outside with setPrimisPlayerFloating, decides whether goFlow
        // or goUnFlow gets the converted size and position.
        if (isPrimisPlayerFloating) {
            goFlow(w.toInt().toPx(), h.toInt().toPx(), x.toInt().toPx(), y.toInt().toPx())
        } else {
            goUnFlow(w.toInt().toPx(), h.toInt().toPx(), x.toInt().toPx(), y.toInt().toPx())
        }
    }

    /**
     * Returns at once if the wrapper is already inactive. Otherwise the teardown is posted to the
     * main thread, so the caller returns before anything is released.
     */
    override fun destruct() {
        if (!isActive) return
        Handler(Looper.getMainLooper()).post {

            LoggerUtils.primisLog("Destructing: $this")

            // Obstructions are unregistered while displayContainer is still set, because it is
            // nulled a few lines below.
            unregisterOverlayViews()

            adsManager?.destroy()
            adsManager = null
            // The focus listener is removed while imaPlayer's texture view is still reachable,
            // before imaPlayer.destruct runs.
            imaPlayer.textureView?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
            imaPlayer.destruct()
            adsLoader?.release()
            adsLoader = null
            displayContainer = null

            // Cancelling the countdown stops any further ticks from restyling a skip button that
            // is about to be detached.
            skipCountdownTimer?.cancel()
            skipCountdownTimer = null

            // Views are detached from the innermost outward: the button, then the ad container,
            // then the adapter inside the WebView.
            skipButton?.removeFromParent()
            skipButton = null
            adUiContainer?.removeFromParent()
            adUiContainer = null
            webViewAdapterLayout?.removeFromParent()
            webViewAdapterLayout = null

            wrapperCallback.destruct()

            // Cleared last, so a prepareToPlay block queued behind this one sees the wrapper as
            // inactive and exits.
            isActive = false
            LoggerUtils.primisLog("Destructed: $this")
        }
    }

    /**
     * On completion the ad manager is destroyed and nulled, so later "start", "pause" or "resume"
     * commands have no effect. A player error is reported to the page as "error".
     */
    private class IMAPlayerCallback(
        val wrapper: IMAWrapper,
    ) : IMAPlayer.PlayerCallback() {
        override fun onComplete() {
            LoggerUtils.primisLog("IMAPlayerCallback.onComplete()")
            wrapper.adsManager?.destroy()
            wrapper.adsManager = null
        }
        override fun onError() {
            LoggerUtils.primisLog("IMAPlayerCallback.onError()")
            wrapper.report("error")
        }
    }

//region report
    private fun report(value: String, data: Map<String, Any?>? = null) {
        val wvData =
            // Package params map into ArrayList as WVCommData params
            if (data != null) {
                val list = ArrayList<WVCommData>()
                for (key in data.keys) {
                    val anyValue = data[key]
                    list.add(WVCommData(key, anyValue))
                }
                list
            } else {
                null
            }
        val obj = WVCommData("imaSdk", value, "report", wvData)
        wrapperCallback.onReport(obj)
    }
//endregion

//region AdErrorListener implementation
    override fun onAdError(event: AdErrorEvent) {
        // Errors from both the loader and the ads manager arrive here. Only the message is logged,
        // and the page receives a plain "error" report with no details.
        val errMsg = event.error.message
        LoggerUtils.primisLog(String.format("Ima Error: %s\n", errMsg))
        report("error")
    }
//endregion

//region AdsLoadedListener implementation
    override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        LoggerUtils.primisLog("Ima onAdsManagerLoaded")

        adsManager = event.adsManager

        // Attaches listeners for various AdEvents.
        adsManager?.addAdErrorListener(this)
        adsManager?.addAdEventListener(this)

        adsManager?.init()
    }
//endregion

//region AdEventListener implementation
    override fun onAdEvent(event: AdEvent) {
        // AD_PROGRESS fires repeatedly during playback, so it is left out of the log and ignored.
        if (event.type != AdEvent.AdEventType.AD_PROGRESS) {
            LoggerUtils.primisLog("onAdEvent: ${event.type}")
        }
        when (event.type) {
            AdEvent.AdEventType.AD_PROGRESS -> {}
            AdEvent.AdEventType.LOADED -> {
                val reportLoaded = context.resources.getString(R.string.primis_player_ad_event_report_loaded)
                report(reportLoaded, mapOf("isLinear" to event.ad.isLinear))
            }
            AdEvent.AdEventType.STARTED -> {
                val reportStarted = context.resources.getString(R.string.primis_player_ad_event_report_started)
                report(reportStarted, mapOf("isSkippable" to event.ad.isSkippable))
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                val reportAllAdsCompleted = context.resources.getString(R.string.primis_player_ad_event_report_allAdsCompleted)
                report(reportAllAdsCompleted)
            }
            AdEvent.AdEventType.SKIPPED -> {
                val reportSkipped = context.resources.getString(R.string.primis_player_ad_event_report_skipped)
                report(reportSkipped)
            }
            AdEvent.AdEventType.PAUSED -> {
                val reportPaused = context.resources.getString(R.string.primis_player_ad_event_report_paused)
                report(reportPaused)
            }
            AdEvent.AdEventType.RESUMED -> {
                val reportResumed = context.resources.getString(R.string.primis_player_ad_event_report_resumed)
                report(reportResumed)
            }
            AdEvent.AdEventType.FIRST_QUARTILE -> {
                val reportFirstQuartile = context.resources.getString(R.string.primis_player_ad_event_report_firstQuartile)
                report(reportFirstQuartile)
            }
            AdEvent.AdEventType.MIDPOINT -> {
                val reportMidpoint = context.resources.getString(R.string.primis_player_ad_event_report_midpoint)
                report(reportMidpoint)
            }
            AdEvent.AdEventType.THIRD_QUARTILE -> {
                val reportThirdQuartile = context.resources.getString(R.string.primis_player_ad_event_report_thirdQuartile)
                report(reportThirdQuartile)
            }
            AdEvent.AdEventType.COMPLETED -> {
                val reportComplete = context.resources.getString(R.string.primis_player_ad_event_report_complete)
                report(reportComplete)
            }
            // Clicks and taps are sent with the same click report value.
            AdEvent.AdEventType.CLICKED, AdEvent.AdEventType.TAPPED -> {
                val reportClick = context.resources.getString(R.string.primis_player_ad_event_report_click)
                report(reportClick)
            }
            // Content pause and resume requests are only logged. The page is not told about them.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED, AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                LoggerUtils.primisLog("ad event: ${event.type}")
            }
            else -> { LoggerUtils.primisLog("Unhandled ad event: ${event.type}")}
        }
    }
//endregion

//region handlePlayerCommand entry function
    fun handlePlayerCommand(action: WVCommData) {
        LoggerUtils.primisLog("handlePlayerCommand(): value: ${action.value}, data: ${action.data}")
        when(action.value) {
            "init" -> {
                // prepareToPlay posts its work, so the analysis call below runs before the ad
                // views exist.
                prepareToPlay(action)
                if (PrimisAnalysisManager.isActive) {
                    PrimisAnalysisManager.analyze(
                        CriticalAnalysisPoints.IMA_AD_TASK,
                        mapOf(
                            "idForAnalysis" to idForAnalysis,
                            "imaPlayerCallbackData" to action,
                        )
                    )
                }
            }
            "start" -> {
                // Does nothing if no ads manager has loaded yet or if a completed ad has already
                // destroyed it.
                adsManager?.start()
                if (PrimisAnalysisManager.isActive) {
                    PrimisAnalysisManager.analyze(
                        CriticalAnalysisPoints.IMA_AD_TASK,
                        mapOf(
                            "idForAnalysis" to idForAnalysis,
                            "imaPlayerCallbackData" to action,
                            "adStarted" to imaPlayer.textureView,
                            "primisWebView" to primisWebView
                        )
                    )
                }
            }
            "stop" -> {
                // "stop" only pauses the manager, the same as "pause". Nothing is released until
                // "destruct".
                adsManager?.pause()
            }
            "pause" -> {
                adsManager?.pause()
            }
            "resume" -> {
                adsManager?.resume()
            }
            "resize" -> {
                resize(action)
            }
            "skippable" -> {
                startSkipCountdown()
            }
            "setVolume" -> {
                // A Double or a numeric string becomes the volume, for example "0.5" gives 0.5f. A
                // non-numeric string, a missing key or any other type, including an Int, gives 0f.
                val volume = let {
                    when(val anyVolume = action.get("volume")) {
                        is Double -> {
                            anyVolume.toFloat()
                        }
                        is String -> {
                            try {
                                anyVolume.toFloat()
                            } catch (e: NumberFormatException) {
                                LoggerUtils.primisLog("setVolume - unexpected string value")
                                0f
                            }
                        }
                        else -> { 0f }
                    }
                }
                imaPlayer.setVolume(volume)
            }
            "destruct" -> {
                // destruct posts its teardown, so this analysis payload is built before the views
                // and player are released.
                destruct()
                if (PrimisAnalysisManager.isActive) {
                    PrimisAnalysisManager.analyze(
                        CriticalAnalysisPoints.IMA_AD_TASK,
                        mapOf(
                            "idForAnalysis" to idForAnalysis,
                            "imaPlayerCallbackData" to action,
                            "adDestructed" to imaPlayer.textureView,
                            "primisWebView" to primisWebView
                        )
                    )
                }
            }
        }
    }
//endregion

    internal fun setOverrideUrl(url: String) { overrideUrl = url }
    /**
     * The override URL is read inside prepareToPlay's posted block, so a change applies to the
     * next ad request. The testing flag only changes what the non-React Native skip button does
     * when clicked.
     */
    internal fun getOverrideUrl() = overrideUrl
    internal fun setInIMATesting(value: Boolean) { isInIMATesting = value }
    internal fun isInIMATesting() = isInIMATesting

    /**
     * The id is never read here except to be placed in the analysis payloads built in
     * handlePlayerCommand.
     */
    fun setIdForAnalysis(id: Int?) { idForAnalysis = id }
    fun getIdForAnalysis() = idForAnalysis

    /**
     * Read only by resize, so changing it takes effect on the next "resize" command.
     */
    fun setPrimisPlayerFloating(value: Boolean) { isPrimisPlayerFloating = value }
    fun isPrimisPlayerFloating() = isPrimisPlayerFloating

}
