/*
 * Copies WebView JavaScript console messages and alert texts into the player log. It then defers
 * to the default WebChromeClient handling, so logging does not change how messages or alerts
 * behave.
 */
package tech.welraria.player.viewManagers

import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import tech.welraria.player.utils.LoggerUtils

class ConsoleWebChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        if (consoleMessage != null) {
            if (consoleMessage.message() != null){
                LoggerUtils.primisLog("Console: ${consoleMessage.message()}")
            }
        }
        // Messages with null text are skipped, but the default handling still runs for them.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        if (message != null) {
            LoggerUtils.primisLog("JSAlert: $message")
        }
        // The superclass result is returned unchanged, so the WebView's usual alert handling still
        // decides the outcome.
        return super.onJsAlert(view, url, message, result)
    }
}
