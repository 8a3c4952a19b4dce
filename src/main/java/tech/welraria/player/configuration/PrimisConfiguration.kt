/*
 * Holds the settings for one player and turns them into the query-string tag the player requests.
 * Values arrive in one of two ways. The nested Builder's createPlayer builds a configuration from
 * the values set so far and hands it to a new PrimisPlayer. setParamList maps id-tagged params
 * onto the same fields and sends unknown ids to the extra tag parameters. getTag assembles the tag
 * once from those fields, the consent object and the device advertising id, caches it in tagStr,
 * and getAdId reads the ad id back out of that cached text; destruct empties the cache and drops
 * the view, listener and script-interface references, so a later getTag builds the tag afresh.
 */
package tech.welraria.player.configuration

import android.content.Context
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet

import tech.welraria.player.PrimisPlayer
import tech.welraria.player.PrimisScrollJSInterface
import tech.welraria.player.analysis.PrimisAnalysisManager
import tech.welraria.player.configuration.webConfig.AnalysisModeWebConfig.Companion.forceAnalysisMode
import tech.welraria.player.consent.Consent
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.playerApi.PrimisPlayerEventListener
import tech.welraria.player.utils.LoggerUtils.analysisLog
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.utils.PrimisUtils.Companion.imaSdkVersion
import tech.welraria.player.utils.PrimisUtils.Companion.isImaSdkInstalled

/**
 * Implements Destructible so its owner can release the held views and listeners through destruct.
 */
class PrimisConfiguration: Destructible {
    companion object {
        /**
         * Value of indexInRecyclerView meaning no position has been recorded; the field starts
         * with it until setIndexOfPlayerInRecyclerView is called.
         */
        const val NO_POSITION_IN_RECYCLERVIEW = -1
        /**
         * No case in setParamList matches this id, so a param with it goes through the else branch
         * into additionalParams as &customServerPrimisSdk=value.
         */
        const val CUSTOM_SERVER_PRIMIS_SDK ="customServerPrimisSdk"
        /**
         * Keys matched against PrimisPlayer.param.id in setParamList; each one picks the field
         * that the param's value is written to.
         */
        const val PARAM_ADDITIONAL_PARAMS_ID = "additionalParams"
        const val PARAM_PLACEMENT_ID = "placementId"
        const val PARAM_FLOATING_PLAYER_CONTAINER_ID = "flowParent"
        const val PARAM_HOST_CONTAINER_ID = "primisPlayerContainer"
        const val PARAM_RECYCLER_VIEW = "isInRecyclerView"
        const val PARAM_WEB_VIEW_APP_ID = "isInWebViewApp"
        const val PARAM_EVENT_LISTENER_ID = "primisPlayerEventListener"
        const val PARAM_FRIENDLY_VIEW_IDS_LIST_ID = "friendlyViewIdsList"
        const val PARAM_HOST_APP_WEBVIEW_JS_SCROLL_INTERFACE_ID = "hostAppWebViewJSScrollInterface"
        /**
         * For this id setParamList only turns liveDebugLoggerEnabled on; the param's value is not
         * read.
         */
        const val LIVE_DEBUG_LOGGER_ID = "primisQaLiveDebugLogger"
    }


    internal var placementId: String? = null

    internal var floatingPlayerContainer: FrameLayout? = null

    /**
     * Held weakly, so the configuration does not keep the list or host web view alive;
     * getImplementationType tests only whether the reference is set, not whether its view still
     * exists.
     */
    internal var recyclerView: WeakReference<RecyclerView>? = null

    /**
     * Extra tag parameters, appended in list order by getTag; entries without a leading & get one
     * added there.
     */
    internal var additionalParams: ArrayList<String>? = null

    internal var consentString: String? = null

    internal var consentVersion: String? = null

    internal var hostAppWebView: WeakReference<WebView>? = null

    internal var playerContainer: FrameLayout? = null

    internal var primisPlayerEventListener: PrimisPlayerEventListener? = null

    internal var liveDebugLoggerEnabled: Boolean = false

    /**
     * When true, getTag adds a playerApiId parameter carrying playerInstanceId.
     */
    internal var playerApiEnabled = false

    internal var hostAppWebViewJSInterface : PrimisScrollJSInterface? = null

    internal var consentType: Consent.Type? = null

    /**
     * Created lazily by addFriendlyView on the first non-null id and set back to null by destruct.
     */
    internal var friendlyViewIdsList: HashSet<Int>? = null

    internal var indexInRecyclerView = NO_POSITION_IN_RECYCLERVIEW

    /**
     * Cache of the tag built by getTag; an empty string means not built yet, which is also what
     * destruct restores.
     */
    private var tagStr: String = ""

    private val SDK_SUB_ID_TAG = "&subId=sdk"

    /**
     * Creation time in milliseconds, fixed for this configuration's lifetime and sent as
     * playerApiId, so two configurations created in the same millisecond share it.
     */
    private val playerInstanceId = System.currentTimeMillis()

    enum class ImplementationType {
        SCROLL_VIEW,
        WEB_VIEW,
        RECYCLER_VIEW }

    /**
     * Delegates with every argument at its default, so consentVersion and consentType start from
     * the defaults listed below; the Builder starts from this and only overwrites what it was
     * given.
     */
    constructor() : this(placementId = null)

    constructor(
        placementId: String? = null,
        floatingPlayerContainer: FrameLayout? = null,
        recyclerView: WeakReference<RecyclerView>? = null,
        additionalParams: ArrayList<String>? = null,
        consentString: String? = null,
        consentVersion: String? = "2",
        hostAppWebView: WeakReference<WebView>? = null,
        playerContainer: FrameLayout? = null ,
        primisPlayerEventListener: PrimisPlayerEventListener? = null ,
        liveDebugLoggerEnabled: Boolean = false,
        playerApiEnabled: Boolean = false,
        hostAppWebViewJSInterface : PrimisScrollJSInterface? = null,
        consentType: Consent.Type? = Consent.Type.NATIVE_CONSENT
    ) {
      this.placementId = placementId
      this.floatingPlayerContainer = floatingPlayerContainer
      this.recyclerView = recyclerView
      this.additionalParams = additionalParams
      this.consentString = consentString
      this.consentVersion = consentVersion
      this.hostAppWebView = hostAppWebView
      this.playerContainer = playerContainer
      this.primisPlayerEventListener = primisPlayerEventListener
      this.liveDebugLoggerEnabled = liveDebugLoggerEnabled
      this.playerApiEnabled = playerApiEnabled
      this.hostAppWebViewJSInterface = hostAppWebViewJSInterface
      this.consentType = consentType
    }

    /**
     * Returns false for a null id, which leaves the set uncreated, and for an id already present,
     * since HashSet.add reports duplicates that way; true only when the id is newly added.
     */
    fun addFriendlyView(item: Int?) : Boolean{
        var isSuccessful = false
        item?.let {
            if(friendlyViewIdsList == null){
                friendlyViewIdsList = hashSetOf()
            }

            friendlyViewIdsList?.let { currentList ->
                isSuccessful = currentList.add(it)
            }
        }
        return  isSuccessful
    }

    fun addFriendlyViews(list: HashSet<*>) {
        // Entries that are not Int are logged with their class and skipped; the per-id results
        // from addFriendlyView are not collected.
        list.forEach {
            if(it is Int){
                addFriendlyView(it)
            }else{
                primisLog("Friendly view id $it type error: ${it?.let {it::class.java}}")
            }
        }

    }

    /**
     * Clears the tag cache and drops the view and listener references. The Builder hands over a
     * copy of its additionalParams list, so this clear leaves the Builder's list as it was.
     */
    override fun destruct() {
        primisLog("Destructing: $this")
        //CLEAR FREE MAKE COLLECTABLES
        friendlyViewIdsList?.clear()
        friendlyViewIdsList = null
        additionalParams?.clear()
        additionalParams = null
        floatingPlayerContainer = null
        recyclerView = null
        // Unregisters only when the web view is still reachable through the weak reference;
        // otherwise the reference is just dropped.
        hostAppWebView?.get()?.removeJavascriptInterface("primisScrollJSInterface")
        hostAppWebView = null
        playerContainer = null
        primisPlayerEventListener = null
        // The interface gets its own destruct before the reference is dropped; placementId, the
        // consent fields, the flags and indexInRecyclerView are left as they are.
        hostAppWebViewJSInterface?.destruct()
        hostAppWebViewJSInterface = null
        tagStr = ""
        primisLog("Destructed: $this")
    }

    /**
     * Get adId from the SDK tag
     *
     * @return [String] of adId from the SDK tag, empty if not found
     */
    fun getAdId(): String {
        val adIdPrefix = "diaid="
        // tagStr is empty until getTag has run: indexOf then gives -1, startIndex becomes 5,
        // dropping from an empty string yields empty, and the method returns an empty string.
        val startIndex = tagStr.indexOf(adIdPrefix) + adIdPrefix.length

        return tagStr.drop(startIndex).run {
            if(isEmpty()) return@run ""

            with(ArrayList<Int>()) {
                var result = ""
                var andIndex = -1

                // A '&' at index 0 is kept as a character; every later '&' is left out of result,
                // and its position becomes the mark stored for the characters that follow.
                this@run.forEachIndexed { index, char ->
                    if(index > 0 && char == '&') {
                        add(index)
                        andIndex = index
                    } else {
                        result += char
                        add(andIndex)
                    }
                }

                // For the tail "abc&sdkv=1.11.1", slots 0 to 2 hold -1 and slots 3 onward hold 3,
                // so endIndex is 3 and "abc" is returned. This lines up with getTag, which appends
                // only "&sdkv=..." after the ad id. An empty ad id leaves the tail "&sdkv=1.11.1"
                // with no '&' after index 0, so andIndex stays -1 and "" is returned.
                val endIndex = getOrElse(andIndex) { -1 }
                if (endIndex != -1) result.substring(0, endIndex) else ""
            }
        }
    }

    /**
     * A host web view wins over a list when both are set, and SCROLL_VIEW is the fallback when
     * neither is; a reference whose view has been collected still counts as set.
     */
    internal fun getImplementationType(): ImplementationType {
        return when {
            hostAppWebView != null -> {
                ImplementationType.WEB_VIEW
            }
            recyclerView != null -> {
                ImplementationType.RECYCLER_VIEW
            }
            else -> {
                ImplementationType.SCROLL_VIEW
            }
        }
    }

    /**
     * Generates final video tag from given parameters.
     *
     * @param context [Context]
     * @param consent [Consent] information object
     * @return String of video tag
     */
    suspend fun getTag(context: Context, consent: Consent?): String {
        // Built once per configuration: later changes to fields or params are not reflected until
        // destruct empties the cache.
        if (tagStr != "") return tagStr

        tagStr += "&s=$placementId"

        if(playerApiEnabled) {
            tagStr += "&playerApiId=$playerInstanceId"
        }

        if (hostAppWebView != null) {
            tagStr += "&enableResizeObserver=1"
        }

        var imaSdkVersOverride = false
        // Params are appended in list order; any entry containing imaSdkVer anywhere in its text
        // stops getTag from adding its own imaSdkVer below.
        additionalParams?.forEach { param ->
            if (!param.startsWith("&")) {
                tagStr += "&"
            }

            if (param.contains("imaSdkVer")) {
                imaSdkVersOverride = true
            }

            tagStr += param
        }

        // Prefix every existing subId value with the SDK sub id
        if (tagStr.contains("subId")) {
            val emptySubId = "&subId="
            // For example &subId=abc becomes &subId=sdk|abc; every occurrence is rewritten,
            // including ones that came from additionalParams.
            tagStr = tagStr.replace(emptySubId, "$SDK_SUB_ID_TAG|")
        } else {
            // Without any subId, the tag just gets &subId=sdk.
            tagStr += "$SDK_SUB_ID_TAG"
        }

        //Add imasdk version to ad tag
        if (isImaSdkInstalled() && !imaSdkVersOverride) {
            tagStr += "&imaSdkVer=${imaSdkVersion()}"
        }

        // The consent object supplies its own tag fragment and receives this configuration to read
        // from; a null consent adds nothing.
        consent?.let {
            tagStr += it.getTag(this@PrimisConfiguration)
        }


        var adId: String

        try {
            // Each of the listed failures, including a missing Play services class, falls back to
            // an empty id, so in those cases the tag still gets a diaid parameter, left blank.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // A null info object or a null id both give an empty string.
            adId = adInfo?.id ?: ""
            primisLog("adId: $adId")
        } catch (e: IOException) {
            e.printStackTrace()
            // Unrecoverable error has been detected by Google Play services.
            adId = ""
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            adId = ""
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            adId = ""
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            adId = ""
        }

        // getAdId relies on this order: diaid is followed only by the sdkv parameter, so the first
        // '&' after the id marks its end.
        tagStr += "&diaid=$adId"
        tagStr += "&sdkv=1.11.1"
        primisLog("tagStr: $tagStr")
        return tagStr
    }

    /**
     * Stores the position as given; NO_POSITION_IN_RECYCLERVIEW is the value before any call.
     */
    internal fun setIndexOfPlayerInRecyclerView(index: Int){
        indexInRecyclerView = index
    }

    /**
     * Applies params in order, so for a repeated single-value id the last one wins, while
     * additional, unknown and friendly-view params accumulate. Casts written with as throw
     * ClassCastException on a wrong value type, while those with as? store null.
     */
    fun setParamList(paramList: List<PrimisPlayer.param>) {
        for (param in paramList) {
            when (param.id) {
                PARAM_FLOATING_PLAYER_CONTAINER_ID -> {
                    this.floatingPlayerContainer = param.value as FrameLayout
                }
                PARAM_EVENT_LISTENER_ID -> {
                    // A listener param also turns on the player API; a value of another type is
                    // ignored without error.
                    if (param.value is PrimisPlayerEventListener) {
                        this.primisPlayerEventListener = param.value as PrimisPlayerEventListener
                        this.playerApiEnabled = true
                    }
                }
                LIVE_DEBUG_LOGGER_ID -> {
                    this.liveDebugLoggerEnabled = true
                }
                PARAM_HOST_CONTAINER_ID -> {
                    this.playerContainer = param.value as? FrameLayout
                }
                PARAM_PLACEMENT_ID -> {
                    this.placementId = param.value as String
                }
                PARAM_RECYCLER_VIEW -> {
                    // The reference is created even when the value is not a RecyclerView, wrapping
                    // null, and getImplementationType then still reports RECYCLER_VIEW unless a
                    // web view is set.
                    this.recyclerView = WeakReference(param.value as? RecyclerView)
                }
                PARAM_WEB_VIEW_APP_ID -> {
                    this.hostAppWebView = WeakReference(param.value as? WebView)
                }
                PARAM_ADDITIONAL_PARAMS_ID -> {
                    if (this.additionalParams == null) {
                        this.additionalParams = arrayListOf()
                    }
                    // Stored as given; getTag adds the leading & when it is missing.
                    this.additionalParams?.add(param.value as String)
                }
                PARAM_HOST_APP_WEBVIEW_JS_SCROLL_INTERFACE_ID -> {
                    this.hostAppWebViewJSInterface = param.value as PrimisScrollJSInterface
                }
                PARAM_FRIENDLY_VIEW_IDS_LIST_ID -> {
                    (param.value as? HashSet<*>)?.let {
                        addFriendlyViews(it)
                    }
                }
                else -> {
                    if (this.additionalParams == null) {
                        this.additionalParams = arrayListOf()
                    }
                    // Any id not matched above becomes a tag parameter built from the id and the
                    // value's string form; for example, id foo with value 3 gives &foo=3.
                    this.additionalParams?.add("&${param.id}=${param.value}")
                }
            }
        }
    }


    /**
     * Used in destruct's log lines; consentType, the friendly view ids and the cached tag are not
     * included.
     */
    override fun toString(): String {
       return """PrimisConfiguration:
                {
                   placementId: $placementId,
                   hostAppFloatingPlayerContainer: $floatingPlayerContainer,
                   recyclerView: $recyclerView,
                   additionalParams: $additionalParams,
                   consentString: $consentString,
                   consentVersion: $consentVersion,
                   hostAppWebView: $hostAppWebView,
                   playerContainer: $playerContainer,
                   primisPlayerEventListener: $primisPlayerEventListener,
                   liveDebugLoggerEnabled: $liveDebugLoggerEnabled,
                   playerApiEnable: $playerApiEnabled,
                   hostAppWebViewJSInterface: $hostAppWebViewJSInterface
                }""".trimIndent()
    }

    /**
     * Collects values through chained calls, each returning the same Builder; nothing reaches a
     * configuration until createPlayer.
     */
    class Builder {
        private var builderPlacement: String? = null
        private var builderPlaylist: String? = null
        private var builderTemplate: String? = null
        private var builderConsentString: String? = null
        private var builderConsentVersion: String? = "2"
        private var builderFloatingPlayerContainer: FrameLayout? = null
        private var builderPlayerContainer: FrameLayout? = null
        private var builderRecyclerView: WeakReference<RecyclerView>? = null
        private var builderAdditionalParams: ArrayList<String>? = null
        private var builderPrimisPlayerEventListener: PrimisPlayerEventListener? = null
        /**
         * Nullable flags distinguish not set from false, so an unset flag leaves the
         * configuration's default in place.
         */
        private var builderLiveDebugLoggerEnabled: Boolean? = null
        private var builderPlayerApiEventsEnabled: Boolean? = null
        private var builderHostAppWebView: WeakReference<WebView>? = null
        private var builderConsentType: Consent.Type? = null
        private var builderHostAppWebViewJSScrollInterface: PrimisScrollJSInterface? = null
        private var builderFriendlyViews: HashSet<Int>? = null
        private fun buildConfigurationObject(): PrimisConfiguration {
            val config = PrimisConfiguration()
            builderPlacement?.let { config.placementId = it }
            builderFloatingPlayerContainer?.let { config.floatingPlayerContainer = it }
            builderPlayerContainer?.let { config.playerContainer = it }
            // Template and playlist are pushed into builderAdditionalParams before the copy below,
            // so these lines must stay ahead of it; the Builder's own list keeps them after the
            // build.
            builderTemplate?.let { additionalParams("&vp_template=$it") }
            builderPlaylist?.let { additionalParams("&vp_content=$it") }
            // The configuration gets a copy, so its changes and destruct leave the Builder's list
            // as it was.
            builderAdditionalParams?.let { config.additionalParams = ArrayList(it) }
            builderPrimisPlayerEventListener?.let { config.primisPlayerEventListener = it }
            builderConsentString?.let { config.consentString = it }
            builderConsentVersion?.let { config.consentVersion = it }
            builderLiveDebugLoggerEnabled?.let { config.liveDebugLoggerEnabled = it }
            builderPlayerApiEventsEnabled?.let { config.playerApiEnabled = it }
            builderRecyclerView?.let { config.recyclerView = it }
            builderHostAppWebView?.let { config.hostAppWebView = it }
            builderConsentType?.let { config.consentType = it }
            builderHostAppWebViewJSScrollInterface?.let { config.hostAppWebViewJSInterface = it }
            // The ids are copied one by one into the configuration's own set, so later changes to
            // the caller's set do not reach it.
            builderFriendlyViews?.let {  config.addFriendlyViews(it) }
            return config
        }



        /**
         * Only a param exactly equal to this text triggers the live debug logger.
         */
        private val debugLoggerUrlParam = "&dbgActKey=YOUR_DEBUG_ACTIVATION_KEY&dbgActTicket="
        fun additionalParams(vararg params: String) = this.apply {
            if (builderAdditionalParams == null) {
                builderAdditionalParams = arrayListOf()
            }

            params.forEach {
                // Takes effect only if an event listener was already set, so eventListener or
                // playerApiEventListener must be called before additionalParams for this path; the
                // param is stored either way.
                if (it == debugLoggerUrlParam) {
                    builderPrimisPlayerEventListener?.let { enableLiveDebugLogger(it) }
                }
                builderAdditionalParams?.add(it)
            }
        }

        fun consent(consentString: String, consentVersion: String = "2") = this.apply {
            builderConsentString = consentString
            builderConsentVersion = consentVersion
        }

        /**
         * Method to create the player.
         */
        fun createPlayer(context: Context): PrimisPlayer {
            // When the web config forces analysis mode, it is started with the new player before
            // the configuration is attached through setConfig; each call builds a fresh
            // configuration.
            val primisPlayer = PrimisPlayer(context)
            analysisLog("Analysis mode enabled = ${forceAnalysisMode}")
            if(forceAnalysisMode){
                analysisLog("Analysis mode enabled from the webConfig")
                analysisLog("Starting Analysis mode from the webConfig")
                PrimisAnalysisManager.init(context, primisPlayer)
            }
            primisPlayer.setConfig(buildConfigurationObject())
            return primisPlayer
        }

        /**
         * Setting only the listener does not enable the player API flag here, unlike
         * setParamList's listener param; playerApiEventListener does both.
         */
        fun eventListener(listener: PrimisPlayerEventListener) = this.apply {
            builderPrimisPlayerEventListener = listener
        }

        /**
         * Reached only from additionalParams; it re-sets the same listener it was passed.
         */
        private fun enableLiveDebugLogger(listener: PrimisPlayerEventListener) = this.apply {
            builderLiveDebugLoggerEnabled = true
            eventListener(listener)
        }

        fun playerApiEventListener(listener: PrimisPlayerEventListener) = this.apply {
            builderPlayerApiEventsEnabled = true
            eventListener(listener)
        }

        fun floatingPlayerContainer(parent: FrameLayout) = this.apply {
            builderFloatingPlayerContainer = parent
        }

        fun placement(placementId: String) = this.apply {
            builderPlacement = placementId
        }

        fun playerContainer(playerContainer: FrameLayout) = this.apply {
            builderPlayerContainer = playerContainer
        }

        fun playlist(playlistId: String) = this.apply {
            builderPlaylist = playlistId
        }

        fun recyclerView(recyclerView: RecyclerView) = this.apply {
            // Held weakly from the start, so the Builder does not keep the list alive; the
            // configuration receives this same reference.
            builderRecyclerView = WeakReference(recyclerView)
        }

        fun template(templateId: String) = this.apply {
            builderTemplate = templateId
        }

        fun hostAppWebView(webView: WebView) = this.apply {
            builderHostAppWebView = WeakReference(webView)
        }

        fun hostAppConsentType(type: Consent.Type) = this.apply {
            builderConsentType = type
        }

        fun hostAppWebViewJSInterface(primisScrollJSInterface: PrimisScrollJSInterface) = this.apply {
            builderHostAppWebViewJSScrollInterface = primisScrollJSInterface
        }

        fun friendlyViews(list: HashSet<Int>) = this.apply {
            builderFriendlyViews = list
        }

    }
}
