/*
 * Forwards WebView navigation, page-finished and renderer-loss events to a WebViewClientInterface
 * held until destruct() nulls it; after that, every event is silently dropped.
 */
package tech.welraria.player.webview

import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import tech.welraria.player.extensions.removeFromParent
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.interfaces.WebViewClientInterface
import tech.welraria.player.utils.LoggerUtils.primisLog

class WVClient(private var webViewClientInterface: WebViewClientInterface?) : WebViewClient(), Destructible {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        webViewClientInterface?.handleShouldOverrideUrlLoading(request)
        // Returning true cancels the WebView's own load for every URL, so navigation happens only
        // through the interface, or is simply blocked once it is null.
        return true
    }

    /**
     * Older String-based overload with the same always-cancel behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        webViewClientInterface?.handleShouldOverrideUrlLoading(url)
        return true
    }

    override fun destruct() {
        primisLog("Destructing: $this")
        webViewClientInterface = null
        primisLog("Destructed: $this")
    }

    override fun onPageFinished(view: WebView, url: String) {
        webViewClientInterface?.handleOnPageFinished(url)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        if (!detail.didCrash()) {
            // Renderer was killed by the system to reclaim memory.
            primisLog("System killed the WebView rendering process to reclaim memory. Recreating...")

            // The view is destroyed only when removeFromParent returns non-null.
            view.removeFromParent()?.let {
                view.destroy();
            };
        } else {
            primisLog("The WebView rendering process crashed!");
        }

        webViewClientInterface?.handleOnRenderProcessGone(detail.didCrash())
        // Returning true marks the loss as handled, so the system does not kill the app process
        // along with the renderer.
        return true;
    }
}
