/*
 * A bridge object for a WebView whose methods are marked @JavascriptInterface so page scripts can
 * call them. It passes scroll change strings to one mediator, and consent strings and consent
 * errors to another. destruct clears both mediators, so any script call that arrives afterward is
 * dropped.
 */
package tech.welraria.player

import android.webkit.JavascriptInterface
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils.primisLog

class PrimisScrollJSInterface : Destructible {
    var mediator: PrimisJSInterfaceMediator? = null
    internal var consentDetectionMediator: PrimisConsentDetectionMediator? = null

    override fun destruct() {
        mediator = null
        consentDetectionMediator = null
    }

    /**
     * Logs the raw string and then passes it unchanged to the mediator, if one is set.
     */
    @JavascriptInterface
    fun onChange(onChange: String) {
        primisLog("onChange value: $onChange")
        mediator?.onReceivedFromJS(data = onChange)
    }

    /**
     * Passes the TCF string and listener id through unchanged.
     */
    @JavascriptInterface
    fun onConsentAvailable(tcString: String, listenerId: Int) {
        consentDetectionMediator?.onConsentStatusChanged(
            tcString = tcString,
            listenerId = listenerId
        )
    }

    @JavascriptInterface
    fun onConsentError(error: String) {
        consentDetectionMediator?.onConsentError(message = error)
    }

    interface PrimisJSInterfaceMediator {
        fun onReceivedFromJS(data: String)
    }

    interface PrimisConsentDetectionMediator {
        fun onConsentStatusChanged(tcString: String, listenerId: Int)
        fun onConsentError(message: String)
    }

    companion object {
        /**
         * Name under which this bridge object is meant to be exposed to page scripts.
         */
        const val PRIMIS_SCROLL_JS_INTERFACE_OBJ = "primisScrollJSInterface"
    }
}
