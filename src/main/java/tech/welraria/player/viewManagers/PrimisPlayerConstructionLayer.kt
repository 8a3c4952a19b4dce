/*
 * Builds the player's WebView and connects it to native code. internalInit creates, sizes and
 * attaches the WebView and loads a bundled HTML page. internalSetConfig builds a configuration
 * request, fetches the remote web configuration on an IO coroutine and sets up the floating
 * container. When the page reports webApiReady through ReportCallback, viewability tracking, the
 * ready status, the acceleration mode and optional IMA polling start. Other page messages open
 * URLs, forward API events, resize or move the player, or tear it down. Shared fields such as
 * webConfig, status and viewability are written by these callbacks and read by later ones.
 */
package tech.welraria.player.viewManagers

import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.PrimisPlayerErrorListener
import tech.welraria.player.R
import tech.welraria.player.analysis.PrimisAnalysisManager
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.configuration.webConfig.AnalysisModeWebConfig
import tech.welraria.player.configuration.webConfig.PrimisWebConfiguration
import tech.welraria.player.consent.Consent
import tech.welraria.player.extensions.delay
import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.interfaces.WebViewClientInterface
import tech.welraria.player.network.ConfigurationRepository
import tech.welraria.player.network.NetworkRequest
import tech.welraria.player.network.NetworkResponse
import tech.welraria.player.playerApi.eventManagers.PlayerEventBackgroundDispatcher
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.utils.PrimisException
import tech.welraria.player.utils.PrimisUtils
import tech.welraria.player.viewability.Viewability
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.services.ViewabilityResultService
import tech.welraria.player.webview.WVClient
import tech.welraria.player.webview.WVCommMediator
import tech.welraria.player.webview.models.WVCommData
import tech.welraria.player.webview.views.PrimisWebView

/**
 * Abstract base for the concrete view managers. Both constructor values are nullable, and most
 * methods wrap their work in a null check on the player view, so they do nothing while it is null.
 */
abstract class PrimisPlayerConstructionLayer(var primisPlayer: PrimisPlayer?, var primisConfiguration: PrimisConfiguration?) : AbstractPrimisPlayerViewManager(), WebViewClientInterface {
    /**
     * When true, constructWebView calls layout() on the WebView directly with the player's own
     * edges after adding it.
     */
    protected val isInReactNative: Boolean = PrimisUtils.isInReactNative()
    protected var webConfig: PrimisWebConfiguration? = null
    /**
     * Bundled page loaded last in constructWebView; the messages it sends arrive in
     * ReportCallback.onCallBack.
     */
    protected val webViewHtmlFileUri = "file:///android_asset/webview.html"
    protected lateinit var floatingPlayerCloseBtn: ImageButton
    /**
     * Makes constructCloseBtn run only once; floatingPlayerCloseBtn is lateinit, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    protected var floatingPlayerCloseBtnConstructed = false
    /**
     * status starts at loading (0) and is switched to ready (1) only by initCommunication, which
     * runs when the page reports webApiReady.
     */
    protected val ready = 1
    private val loading = 0
    protected var status = loading
    /**
     * Width cap in pixels, computed in the posted sizing block of constructWebView and used to
     * narrow the WebView in landscape.
     */
    protected var maxPlayerWidth = 0
    /**
     * Assigned only when IMA polling is started in the webApiReady branch of ReportCallback.
     */
    protected lateinit var imaTimer: Timer

    protected var wvCommunicationMediator: WVCommMediator? = null

    protected var viewability: Viewability? = null

    protected var wvClient: WVClient? = null
    protected var playerEventBackgroundDispatcher:PlayerEventBackgroundDispatcher? = null

    protected var floatingPlayerContainer:FrameLayout? = null
    /**
     * Overwritten by the page's allowExtUrlOpen message, whose value is cast straight to Boolean.
     */
    protected var allowExtUrlOpen = true
    protected var consent: Consent? = null
    var pPErrorListener:PrimisPlayerErrorListener?=null

    internal var counter = 0
    /**
     * Passed to Viewability in setViewabilityOn, so it must be assigned before the page reports
     * webApiReady, or reading it throws.
     */
    internal lateinit var hierarchy: List<ViewGroup>

    /**
     * Read at the start of constructWebView, so it must be assigned before internalInit runs.
     */
    internal lateinit var webView: PrimisWebView

    /**
     * Set after the first successful internalInit so that later calls do not construct and re-add
     * the WebView.
     */
    internal var webviewConstructed = false

    /**
     * The query parameter at the end is left without a value. internalSetConfig replaces the host
     * when a customServerPrimisSdk parameter is supplied.
     */
    protected var basePlayerURL = "https://live.welraria.tech/live/liveView.php?cbuster="

    /**
     * Created on the first configuration fetch and reused for later fetches.
     */
    private val repository: ConfigurationRepository by lazy { ConfigurationRepository() }
    /**
     * When false, internalSetConfig and internalSetConsent log and return without doing anything.
     */
    protected var isActive = true

    /**
     * Creates a MATCH_PARENT FrameLayout only when no container is held. internalSetConfig first
     * copies a host-supplied container from the configuration, so that one is reused instead of
     * replaced.
     */
    protected fun setFloatingPlayerContainer() {
        primisPlayer?.let { player ->
            LoggerUtils.primisLog("setFloatingPlayerContainer() - floatingPlayerContainer: " + floatingPlayerContainer)
            if (floatingPlayerContainer == null) {
                val container: FrameLayout
                container = FrameLayout(player.context)
                container.id = R.id.primis_player_floating_container_id
                container.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                floatingPlayerContainer = container
                addFloatingPlayerContainer()
            }
            if (floatingPlayerContainer == null) return
            //Analysis

            if (PrimisAnalysisManager.isActive()){
                // The analysis report is made only while the analysis manager is active; otherwise
                // this step has no effect.
                PrimisAnalysisManager.analyze(CriticalAnalysisPoints.FLOATING_PARENT_CHECK, hashMapOf("floatingParentView" to floatingPlayerContainer, "idForAnalysis" to primisPlayer?.getIdForAnalysis()))
            }

            //Analysis End
        }
    }

    /**
     * Runs once, from internalInit. It applies initial layout params, queues the sizing pass,
     * attaches the WebView to the player, installs the clients and the message mediator, and loads
     * the bundled page.
     */
    private fun constructWebView() {
        // WebView debugging is enabled only when the host app is debuggable
        val isDebuggableApp = primisPlayer?.context?.let { context ->
            0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        } ?: false
        if (isDebuggableApp) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        primisPlayer?.let { player ->
            setWebViewInitialLayoutParam()
            // The sizing is posted to the view's message queue so that it runs after the current
            // work, when measured widths of the container and its parent can be read.
            webView.post {
                val orientation = player.resources.configuration.orientation

                // On phones the cap starts at the short side of the screen in both orientations.
                // For example, a 1080x2340 display gives 1080 in portrait from widthPixels and
                // 1080 in landscape from heightPixels.
                if (!player.context.resources.getBoolean(R.bool.isTablet)){
                    maxPlayerWidth = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        player.resources.displayMetrics.widthPixels
                    } else {
                        player.resources.displayMetrics.heightPixels
                    }

                    primisConfiguration?.playerContainer?.let { pc ->
                        pc.parent?.let {
                            if (it is ViewGroup){
                                // If the configured container measures narrower than its parent,
                                // its measured width becomes the cap.
                                if (pc.measuredWidth < it.measuredWidth){
                                    maxPlayerWidth = pc.measuredWidth
                                }
                            }
                        }

                        // An explicit width from 1 to cap-1 lowers the cap, and a wider one is
                        // clamped down to the cap. With a cap of 1080, 720 gives a cap of 720 and
                        // 1500 becomes 1080. MATCH_PARENT (-1) and WRAP_CONTENT (-2) fall outside
                        // both cases and leave everything unchanged.
                        if (pc.layoutParams.width in 1 until maxPlayerWidth){
                            maxPlayerWidth = pc.layoutParams.width
                        } else if (pc.layoutParams.width > maxPlayerWidth) {
                            pc.layoutParams.width = maxPlayerWidth
                        }
                        // Needed so that a clamped layout width takes effect.
                        pc.requestLayout()
                        // Horizontal padding is taken off the cap. For example, 1080 with 16 px on
                        // each side gives 1048.
                        if (pc.paddingStart > 0 || pc.paddingEnd > 0){
                            maxPlayerWidth -= pc.paddingStart+pc.paddingEnd
                        }
                    }
                } else {
                    // Tablets skip the phone cap and use their own sizing.
                    setPlayerWebViewSizeForTablet()
                }

                // In landscape the WebView is narrowed to the cap only if it is already at least
                // that wide. It is centred in either case; the cast requires
                // FrameLayout.LayoutParams.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (webView.width >= maxPlayerWidth) {
                        webView.layoutParams.width = maxPlayerWidth
                    }
                    (webView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                }
            }

            // A View that still has a parent makes addView throw IllegalStateException, so it is
            // detached first.
            webView.removeFromParent()
            LoggerUtils.primisLog("Removed webview from "+webView.parent+" when constructed the WebView")
            player.addView(webView)
            if (isInReactNative) {
                webView.layout(player.left, player.top, player.right, player.bottom)
            }

            //Analysis
            if (PrimisAnalysisManager.isActive()){
                val points = CriticalAnalysisPoints.HIERARCHY_CHECK
                PrimisAnalysisManager.analyze(points, hashMapOf(
                        "idForAnalysis" to player.getIdForAnalysis(),
                        "primisPlayer" to player,
                        "floatingParentView" to floatingPlayerContainer
                ))
            }
            //Analysis End

            LoggerUtils.primisLog("Added webview to PrimisPlayer when constructed the WebView")

            // If setting the renderer priority fails, the error listener is told and destruct() is
            // called. The setup below still continues after the catch.
            try {
                webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_BOUND, true)
            } catch (e: Exception) {
                e.printStackTrace()
                pPErrorListener?.onError("Could not set WebView.setRendererPriorityPolicy")
                destruct()
            }

            // WVClient gets this class as its WebViewClientInterface. The mediator gets a
            // ReportCallback, so page messages are routed to ReportCallback.onCallBack.
            wvClient = WVClient(this@PrimisPlayerConstructionLayer)
            wvClient?.let { client ->
                webView.webViewClient = client

                //Create WVCommunicationMediator to allow two-way communication between JavaScript and Android code:
                wvCommunicationMediator = WVCommMediator(webView, player.context)
                wvCommunicationMediator?.setReportCallback(ReportCallback())
            }

            // An empty WebChromeClient keeps the default behaviour of every hook.
            webView.webChromeClient = object : WebChromeClient() {}

            // Lets the page start media playback without a user tap.
            webView.settings.mediaPlaybackRequiresUserGesture = false

            // The page is loaded only after the clients and the mediator are installed, so its
            // first messages have somewhere to go.
            webView.loadUrl(webViewHtmlFileUri)
        }
    }

    /**
     * Each call creates its own IO scope. Any exception, including the one thrown for an ERROR
     * status, reaches the handler, which only logs it, and the rest of the coroutine is skipped.
     */
    private fun fetchConfigurationFromServer(configRequest: NetworkRequest) {
        primisPlayer?.let { player ->
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                LoggerUtils.primisLog("fetchConfigurationFromServer() failed: ${exception.message}")
            }
            val coroutineScope = CoroutineScope(Dispatchers.IO)

            coroutineScope.launch(exceptionHandler) {
                repository.also { repo ->
                    val config = repo.fetchPrimisWebConfiguration(configRequest)
                    //Analysis

                    if (PrimisAnalysisManager.isActive()){
                        PrimisAnalysisManager.analyze(CriticalAnalysisPoints.WEB_CONFIG_DATA_VALIDATION, hashMapOf("idForAnalysis" to player.getIdForAnalysis(),
                                "configuration" to config,
                                "isInWebView" to (primisConfiguration?.hostAppWebView?.get() != null)
                        ))
                    }
                    //Analysis End

                    LoggerUtils.primisLog("WebConfig fetching result status: ${config.status.name}")

                    // On SUCCESS, webConfig is stored with isInWebView set from whether the host
                    // WebView reference still holds an object. attachedToWindowSetup runs on the
                    // main thread only if the player is already attached; otherwise it is not
                    // called here.
                    when (config.status) {
                        NetworkResponse.Status.SUCCESS -> {
                            config.data?.isInWebView = primisConfiguration?.hostAppWebView?.get() != null
                            webConfig = config.data
                            if (player.isAttachedToWindow) {
                                LoggerUtils.primisLog("inside isAttachedToWindow")

                                // The coroutine runs on IO, so this switch dispatches to the main
                                // thread before attachedToWindowSetup touches views.
                                withContext(Dispatchers.Main.immediate) {
                                    attachedToWindowSetup(this@PrimisPlayerConstructionLayer)
                                }
                            }
                        }
                        // ERROR ends in the exception handler. Any other status leaves the
                        // coroutine without changing webConfig or applying the settings below.
                        NetworkResponse.Status.ERROR -> throw PrimisException(config.message)
                        else -> return@launch
                    }

                    // A remote debug-log setting, when present, turns production logging on or
                    // off.
                    webConfig?.debugLogWebConfig?.let {
                        LoggerUtils.setLogInProduction(it.isEnabled)
                    }
                    webConfig?.analysisModeWebConfig?.let { analysisModeConfig ->

                        //used to get adId for internal run
                        val isInDebugBuild = primisPlayer?.context?.let { context ->
                            0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
                        } ?: run {
                            true
                        }
                        // In a debuggable app, an empty adId is polled once a second for at most
                        // 15 waits (attemptTime 0 through 14000 ms). A null adId makes
                        // isEmpty()==true false, so the loop is skipped at once.
                        if (isInDebugBuild) {
                            var attemptTime = 0
                            while (primisConfiguration?.adId?.isEmpty() == true && attemptTime < 15000){
                                delay(1000)
                                attemptTime += 1000
                            }
                            // Forced analysis mode is changed only when this device's adId is
                            // listed in the remote configuration.
                            if (analysisModeConfig._deviceIds.contains(primisConfiguration?.adId)) {
                                LoggerUtils.analysisLog("Setting the forceAnalysisMode to: " + analysisModeConfig.isEnabled)
                                AnalysisModeWebConfig.setForceAnalysisMode(analysisModeConfig.isEnabled)
                            }
                        } else {
                            LoggerUtils.log(
                                Log.INFO,
                                "primisAnalysis",
                                "Can't run analysis in Production environment"
                            )
                        }
                    }

                    // Check if consent configuration needed
                    (primisConfiguration?.hostAppWebView)?.let {
                        // The consent switch is considered only when the host app WebView
                        // reference is still set and the remote configuration has a WebView
                        // section.
                        if (it.get() != null && webConfig?.webViewWebConfig != null) {
                            val webViewWC = webConfig?.webViewWebConfig!!
                            // 'WEB_CONSENT' enabled from remote config
                            if (webViewWC.webViewConsentWebConfig.isEnabled) {
                                // When remote web consent is enabled and the configured type
                                // differs, the global consent type is switched. Web consent is
                                // then set up on the main thread, the SharedPreferences detection
                                // listener is removed, and the coroutine ends.
                                if (primisConfiguration?.consentType != Consent.Type.WEB_CONSENT) {
                                    LoggerUtils.primisLog("WEB_CONSENT enabled from remote, configType=" + primisConfiguration?.consentType)
                                    Consent.setCONSENT_TYPE(Consent.Type.WEB_CONSENT)

                                    withContext(Dispatchers.Main) {
                                        webConsentSetup(this@PrimisPlayerConstructionLayer)
                                    }

                                    consent?.removeSharedPreferencesDetectionListener()

                                    return@launch
                                }
                            }
                            // Reached when the remote flag is off or the configured type is
                            // already WEB_CONSENT; both cases reset the global consent type to
                            // null.
                            LoggerUtils.primisLog("WEB_CONSENT disabled from remote - doing nothing, configType=" + primisConfiguration?.consentType)
                            Consent.setCONSENT_TYPE(null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Called on webApiReady after setViewabilityOn, so viewability already exists when its status
     * is updated and consent is sent.
     */
    private fun initCommunication() {
        LoggerUtils.primisLog("initCommunication()")
        status = ready
        viewability?.updateStatus()
        consent?.send()
    }

    /**
     * Only the exact string selects software rendering; any other value, including null, selects a
     * hardware layer.
     */
    private fun setAccelerationMethod(method: Any?) {
        if (method == "softwareAcceleration") {
            LoggerUtils.primisLog("softwareAcceleration")
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        } else {
            LoggerUtils.primisLog("hardwareAcceleration")
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * The click does not close anything natively: it sends an onCloseBtnClick report to the page.
     */
    protected fun constructCloseBtn(flp: FrameLayout.LayoutParams) {
        primisPlayer?.let { player ->
            if (floatingPlayerCloseBtnConstructed) {
                return
            }
            floatingPlayerCloseBtn = ImageButton(player.context).apply {
                layoutParams = flp
                id = R.id.primis_player_floating_player_close_button_id
                scaleType = ImageView.ScaleType.CENTER
                setPadding(0, 0, 0, 0)
                setOnClickListener{
                    val data = WVCommData("onCloseBtnClick", null, "report")
                    LoggerUtils.primisLog("floatingPlayerCloseButton clicked")
                    sendToWebview(data)
                }
                setImageDrawable(AppCompatResources.getDrawable(player.context, R.drawable.ic_closebtn))
            }
            LoggerUtils.primisLog("floatingPlayerCloseBtn constructed")
            floatingPlayerCloseBtnConstructed = true
        }
    }

    /**
     * Guarded by webviewConstructed, so repeated calls construct the WebView only once.
     */
    override fun internalInit() {
        LoggerUtils.logFunctionDetails(this::class.java)
        if (!webviewConstructed) {
            constructWebView()
            webviewConstructed = true
        }
    }

    /**
     * Builds the request with p=android and, if set, s=placement id. It starts the asynchronous
     * fetch and then sets up the floating container without waiting for the result.
     */
    override fun internalSetConfig() {
        if (!isActive) {
            LoggerUtils.primisLog("internalSetConfig was called when PrimisPlayer isn't active")
            return
        }

        LoggerUtils.logFunctionDetails(this::class.java)
        LoggerUtils.primisLog("Received configuration: $primisConfiguration")

        val params = hashMapOf(
            "p" to "android"
        )
        val fetchNetworkRequest = NetworkRequest()

        // Copied before setFloatingPlayerContainer runs, so a host-supplied container takes
        // priority over a newly created one.
        primisConfiguration?.floatingPlayerContainer?.let {
            floatingPlayerContainer = it
        }

        primisConfiguration?.primisPlayerEventListener?.let {
            playerEventBackgroundDispatcher = PlayerEventBackgroundDispatcher(it)
        }

        // Set placement id if exists
        primisConfiguration?.placementId?.let {
            params["s"] = it
        }

        // Set additional parameters if exist
        primisConfiguration?.additionalParams
                ?.let { addParams ->
                    var iToRemove: Int? = null

                    // For a matching parameter, the text after the first '=' is used as the host
                    // for both the configuration URL and the player URL.
                    addParams.forEachIndexed { i, param ->
                        if (param.contains("customServerPrimisSdk")) {
                            val keyValue = param.split("=")
                            iToRemove = i

                            val value = keyValue[1]
                            fetchNetworkRequest.baseUrl = "https://$value/live/liveSdkConfig.php?"
                            basePlayerURL = "https://$value/live/liveView.php?cbuster="
                        }
                    }
                    // Only the last matching index is kept. It is removed after the loop, so the
                    // list is not changed while it is being iterated.
                    iToRemove?.let {
                        addParams.removeAt(it)
                    }
                }

        // The custom host, if any, has already replaced baseUrl here, so the fetch goes to that
        // server.
        fetchNetworkRequest.addParams(params)

        fetchConfigurationFromServer(fetchNetworkRequest)

        setFloatingPlayerContainer()

        LoggerUtils.primisLog("internalSetConfig() - parent: " + floatingPlayerContainer?.parent + ", floatingPlayerContainer: " + floatingPlayerContainer)
    }

    /**
     * Ignored while inactive; otherwise the string and version are passed on to the consent
     * object, if one exists.
     */
    override fun internalSetConsent(consentString: String, ver: String) {
        if (!isActive) {
            LoggerUtils.primisLog("setConsent was called when PrimisPlayer isn't active")
            return
        }
        consent?.setParams(consentString, ver)
    }

    /**
     * Hook for subclasses, called from the webApiReady branch; the base version only logs.
     */
    override fun onWebApiReady() {
        LoggerUtils.logFunctionDetails(this::class.java)
    }

    /**
     * Creates Viewability at most once. It passes the webConfig held at that moment, which is null
     * if the fetch has not finished.
     */
    internal fun setViewabilityOn() {
        if (viewability != null) return
        LoggerUtils.logFunctionDetails(this::class.java)
        primisPlayer?.let { pp ->
            viewability = Viewability(
                pp,
                webView,
                pp.context,
                hierarchy,
                primisConfiguration?.recyclerView,
                webConfig
            )
            viewability?.setResultCallback(ViewabilityCallback())
            viewability?.addFriendlyViews(primisConfiguration?.friendlyViewIdsList)
            viewability?.playerState?.setInWebView(primisConfiguration?.hostAppWebView?.get() != null)
        }
    }

    /**
     * Dispatches page messages by id. onResize, goFlow and goUnFlow hand completion to their
     * handlers and return. Every other id, including unknown ones, reaches the completion call at
     * the end.
     */
    inner class ReportCallback : WVCommMediator.callback() {
        override fun onCallBack(value: WVCommData, completion: (() -> Unit)?) {
            super.onCallBack(value,completion)
            LoggerUtils.primisLog("ReportCallback.onCallback() - value: $value")

            when (value.id) {
                "allowExtUrlOpen" -> {
                    allowExtUrlOpen = value.get("value") as Boolean
                }
                "scriptLoadError", "illegalPlacementEvent" -> {
                    // Posted to the main looper so that the listener and destruct() run on the UI
                    // thread, whichever thread delivered the message.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post {
                        pPErrorListener?.onError(value.id)
                        destruct()
                    }
                }
                "webApiReady" -> {
                    // The order matters: viewability is created before initCommunication updates
                    // its status and before overlapping-view detection is enabled.
                    setViewabilityOn()
                    initCommunication()
                    setAccelerationMethod(value.get("accelerationMethod"))
                    onWebApiReady()
                    viewability?.enableOverlappingViewDetection()

                    // The page's debug logger URL is forwarded as an API event only when it is
                    // non-null and non-empty.
                    val debugLoggerUrl = value.get("liveDebugLoggerUrl") as String?

                    if (debugLoggerUrl.isNullOrEmpty().not()){
                        sendApiEventAsync(WVCommData("playerApiEvent", "debugLoggerUrl", data = arrayListOf(WVCommData("singleValue", debugLoggerUrl))))
                    }

                    // An empty IMA config, a device not in its list, or forceIma off unlocks
                    // player commands and skips IMA. If the IMA SDK is missing, the lock is left
                    // unchanged.
                    webConfig?.imaAdsWebConfig?.let { imaAdConfig ->

                        if (imaAdConfig.isEmpty()) {
                            wvCommunicationMediator?.lockPlayerCommandsForId(null)
                            return@let
                        } else if (imaAdConfig._deviceIds.contains(primisConfiguration?.adId).not() || imaAdConfig.forceIma.not()) {
                            wvCommunicationMediator?.lockPlayerCommandsForId(null)
                            return@let
                        }

                        if (PrimisUtils.isImaSdkInstalled().not()){
                            return@let
                        }
                        wvCommunicationMediator?.lockPlayerCommandsForId("imaSdk")
                        // A mutable holder that starts at "init", so the timer task and this
                        // callback share one changing response id.
                        val responseId = Ref.ObjectRef<String>()
                        responseId.element = "init"
                        val overrideVastUrl = imaAdConfig.overrideVastUrl

                        imaTimer = Timer()
                        // The first run is 10 s after start, and the task then repeats every 5 s
                        // on the timer's own thread.
                        imaTimer.scheduleAtFixedRate(ImaTimerTask(this@PrimisPlayerConstructionLayer, responseId, this, overrideVastUrl, completion), 10000L, 5000L)
                    }
                }
                "imaSdk" -> handleImaSdkMessage(value)
                "share" -> {
                    // The url and package values are cast directly to String.
                    primisPlayer?.let { pp ->
                        pp.context?.let { context ->
                            PrimisUtils.openUrl(context, value.get("url") as String, value.get("package") as String)
                        }
                    }
                }
                "openUrl" -> {
                    primisPlayer?.let { pp ->
                        pp.context?.let { context ->
                            PrimisUtils.openUrl(context, value.get("url") as String)
                        }
                    }
                }
                "playerApiEvent" -> sendApiEventAsync(value)
                "onResize" -> {
                    // The page's size arrives as a Double and is truncated, so 320.7 becomes 320.
                    onWebViewResize((value.value as Double).toInt(), completion)
                    return
                }
                "goFlow" -> {
                    goFlow(value, completion)
                    return
                }
                "goUnFlow" ->{
                    goUnflow(completion)
                    return
                }
            }

            if (completion != null) {
                LoggerUtils.primisLog("ReportCallback.onCallback() completed")
                completion.invoke()
            }

        }
    }

    /**
     * Adds a hasFlowParent flag, true when a floating container is held, to each viewability
     * result and sends it to the page. If data.data is null it stays null and the flag is not
     * added. A detached player leaves flow mode.
     */
    inner class ViewabilityCallback : ViewabilityResultService.ResultCallback() {
        override fun onResult(data: WVCommData, result: ViewabilityDO) {
            with(WVCommData("hasFlowParent", floatingPlayerContainer is ViewGroup)) {
                data.data = data.data?.plus(this)
                sendToWebview(data)
            }

            LoggerUtils.primisLog("result.attached = ${result.attached}")
            if (!result.attached) goUnflow()
        }
    }

}
