/*
 * Declares callbacks for page-finished, render-process-gone and URL-override events, the last
 * overloaded for a URL string or a WebResourceRequest.
 */
package tech.welraria.player.interfaces

import android.webkit.WebResourceRequest

interface WebViewClientInterface {
    fun handleOnPageFinished(url: String?)
    fun handleOnRenderProcessGone(didCrash: Boolean)

    fun handleShouldOverrideUrlLoading(url: String?)
    fun handleShouldOverrideUrlLoading(request: WebResourceRequest?)
}
