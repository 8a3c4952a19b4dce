/*
 * Tracks a consent string and pushes it to a web view through the sendToWebView callback as an
 * "onConsentStringChange" report. On construction, a configured string is sent at once, and then
 * one detection source is chosen. With no host web view it uses default shared preferences;
 * otherwise it uses a JavaScript CMP event listener, picked by the companion CONSENT_TYPE if set,
 * else by the configuration's consentType. Both sources feed setParams, which stores string and
 * version and calls send. After destruct clears isActive, each entry point that checks it returns
 * early, so listeners registered earlier stop having any effect.
 */
package tech.welraria.player.consent

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.welraria.player.PrimisScrollJSInterface
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.extensions.isJsUndefined
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.webview.models.WVCommData

class Consent(
    val context: Context,
    var primisConfiguration: PrimisConfiguration?,
    val sendToWebView: (WVCommData) -> Unit
) : Destructible {

    /**
     * CONSENT_TYPE lives on the companion, so it is shared by every Consent instance in the
     * process; when non-null it takes precedence over the configuration's consentType in init.
     */
    companion object {
        const val GDPR_URL_PARAM_ID = "&gdprConsent="

        const val CSNAME_V2 = "IABTCF_TCString"
        const val CSNAME_V1 = "IABConsent_ConsentString"
        var CONSENT_TYPE: Type? = null
        var CONSENT_OVERRIDE: Boolean = false
    }

	enum class Type {
		NATIVE_CONSENT,
		WEB_CONSENT
	}

	/**
	 * Id reported by the CMP callback; removeWebConsentDetectionListener sends nothing while it is
	 * null.
	 */
	private var webviewConsentEventListenerId: Int? = null
    private var consentString = ""
    private var consentVersion: String? = null
	/**
	 * Volatile so the write made in destruct is visible to calls arriving on other threads.
	 */
	@Volatile
    private var isActive: Boolean = true

	/**
	 * Only assigned in addSharedPreferencesDetectionListener, so removal catches
	 * UninitializedPropertyAccessException when the preferences path never ran.
	 */
	private lateinit var listener: SharedPreferences.OnSharedPreferenceChangeListener

	init {
        // A preset string is sent before any listener exists, so the web view gets it even if
        // preferences or the CMP never report.
        if (primisConfiguration?.consentString.isNullOrEmpty().not()) {
            setParams(
                primisConfiguration?.consentString ?: "",
                primisConfiguration?.consentVersion
            )
        }

        val webView = primisConfiguration?.hostAppWebView?.get()
		// Without a web view only the preferences path can work; with one, if CONSENT_TYPE is
		// unset and the configuration's consentType is null, no listener is added.
		if (webView == null) {
            initConsentByType(Type.NATIVE_CONSENT)
        }
        else {
			if(CONSENT_TYPE == null) {
                primisConfiguration?.consentType?.let {
                    initConsentByType(it)
                }
            }
            else {
                CONSENT_TYPE?.let {
                    initConsentByType(it)
                }
			}
		}
	}

	private fun addSharedPreferencesDetectionListener() {
        if(!isActive) {
            primisLog("Consent class is disabled - addSharedPreferencesDetectionListener()")
            return
        }

        // Reads the V2 key first, falling back to V1 and then to an empty string; this seeds the
        // current value without sending it.
        consentString = PreferenceManager.getDefaultSharedPreferences(context).getString(
            CSNAME_V2,
            PreferenceManager.getDefaultSharedPreferences(context).getString(CSNAME_V1, "").toString()
        ).toString()

        // Kept in a field because SharedPreferences does not hold a strong reference to registered
        // listeners, and unregistering needs the same instance. Only the two consent keys are
        // handled; a change to the V2 key reports version "2".
        listener = SharedPreferences.OnSharedPreferenceChangeListener { _, name ->

            val version = when(name) {
                CSNAME_V2 -> "2"
                CSNAME_V1 -> "1"
                else -> return@OnSharedPreferenceChangeListener
            }

            val str = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(name, "")
            str?.let { str ->
                setParams(str, version)
            }
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
		prefs.registerOnSharedPreferenceChangeListener(listener)
	}

	/**
	 * Example: consentString "abc" with version "2" yields func onConsentStringChange, action
	 * report, methodVersion "2" and one param named consent holding "abc".
	 */
	private fun getParams() =
		WVCommData(
			func = "onConsentStringChange",
			methodVersion = consentVersion,
			action = "report",
			params = listOf(WVCommData("consent", consentString))
		)

    private fun initConsentByType(type: Type) {
        if(!isActive) {
            return
        }

        when(type) {
            Type.NATIVE_CONSENT -> addSharedPreferencesDetectionListener()
            Type.WEB_CONSENT -> addWebConsentDetectionListener()
        }
    }

    internal fun addWebConsentDetectionListener() {
        if(!isActive) {
            primisLog("Consent class is disabled - addWebConsentDetectionListener()")
            return
        }

        primisConfiguration?.hostAppWebView?.get()?.let { webView ->
			primisConfiguration?.hostAppWebViewJSInterface?.let {
                it.consentDetectionMediator = object :
                    PrimisScrollJSInterface.PrimisConsentDetectionMediator
                {
                    override fun onConsentStatusChanged(tcString: String, listenerId: Int) {
                        // An undefined tcString clears the stored string, and send then posts
                        // nothing because it is empty. Unchanged strings are skipped. Both
                        // branches reset the version to null, since setParams gets no version
                        // argument.
                        if(tcString.isJsUndefined()) {
                            setParams("")
                        }
                        else if(tcString != consentString) {
                            setParams(tcString)
                        }
                        webviewConsentEventListenerId = listenerId
                    }

                    override fun onConsentError(message: String) {
                        primisLog("onConsentError with message: $message")
                        // JS eventlistener feedback will no longer be required
                        it.consentDetectionMediator = null
                    }
                }

                // The script registers a TCF v2 event listener whose callback forwards tcString
                // and listenerId to primisScrollJSInterface; if __tcfapi throws, the error message
                // goes to onConsentError instead.
                val js = "try {\n    window.__tcfapi(\"addEventListener\", 2, (tcData, success) => {\n        \n        primisScrollJSInterface\n                        .onConsentAvailable(tcData.tcString, tcData.listenerId);\n    \n    }); \n}\ncatch(err) {\n    // No CMP available\n    primisScrollJSInterface\n                                                   .onConsentError(err.message);                     \n}"

                webView.evaluateJavascript(js, null)
            }
        }
    }

    internal fun removeSharedPreferencesDetectionListener() {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(listener)
        }
        catch(e: kotlin.UninitializedPropertyAccessException) {
        }
    }

    internal fun removeWebConsentDetectionListener() {
        primisConfiguration?.hostAppWebView?.get()?.let { webView ->
            webviewConsentEventListenerId?.let { id ->
                // WebView must be accessed on the main thread
                CoroutineScope(Dispatchers.Main).launch {
                    // The stored id tells the CMP which earlier registration to drop.
                    val js = """
                        try {
                            window.__tcfapi("removeEventListener", 2, (success) => {}, $id);
                        }
                        catch(err) {
                            // No CMP available
                        }    
                    """.trimIndent()

                    webView.evaluateJavascript(js, null)
                }
            }
        }
    }

    override fun destruct() {
        primisLog("Destructing: $this")

        // isActive is cleared first so callbacks arriving during teardown stop sending; the web
        // view removal is launched on the main dispatcher and may run after this method returns.
        isActive = false
        removeSharedPreferencesDetectionListener()
        removeWebConsentDetectionListener()
        primisConfiguration = null

        primisLog("Destructed: $this")
    }

    fun setParams(cString: String, cVersion: String? = null) {
        if(!isActive) {
            primisLog("Consent class is disabled - setParams()")
            return
        }

        consentString = cString
        consentVersion = cVersion
        send()
    }

    fun send() {
        if(!isActive) {
            primisLog("Consent class is disabled - send()")
            return
        }

		// An empty string is never sent, so clearing consent does not reach the web view.
		if(consentString.isNotEmpty()) {
			sendToWebView(getParams())
		}
    }

    fun getTag(primisConfiguration: PrimisConfiguration?): String {
        if(!isActive) {
            primisLog("Consent class is disabled - getTag(PrimisConfiguration?)")
            return ""
        }

        // Non-null configuration values overwrite the stored ones without sending them. Example: a
        // stored string "abc" returns "&gdprConsent=abc", and an empty string returns "".
        primisConfiguration?.consentString?.let { consentString ->
            this.consentString = consentString
        }
        primisConfiguration?.consentVersion?.let { consentVersion ->
            this.consentVersion = consentVersion
        }

        return when {
            consentString.isEmpty() -> ""
            else -> "$GDPR_URL_PARAM_ID$consentString"
        }
    }
}
