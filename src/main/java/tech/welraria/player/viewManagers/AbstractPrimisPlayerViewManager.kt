/*
 * Declares the hooks a player view manager must implement: adding, removing and configuring the
 * player, moving its web view between a docked spot and a floating container ("flow" and
 * "unflow"), resizing, and passing WVCommData messages to and from the web view. It holds no state
 * or logic of its own and also extends Destructible.
 */
package tech.welraria.player.viewManagers

import android.content.res.Configuration
import kotlinx.coroutines.Deferred
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.webview.models.WVCommData

abstract class AbstractPrimisPlayerViewManager : Destructible  {
    abstract fun internalRemovePlayer()
    abstract fun internalInit()
    abstract fun internalAddPlayer()
    abstract fun internalOnConfigurationChanged(newConfig: Configuration?)
    abstract fun onWebApiReady()
    abstract fun internalSetConfig()
    abstract fun internalOnPlayerAttachedToWindow()
    abstract fun internalOnWindowFocusChanged(hasWindowFocus: Boolean)
    /**
     * Callers that omit ver pass "2"; goUnflow and goFlow likewise default their completion to
     * null.
     */
    abstract fun internalSetConsent(consentString: String, ver: String = "2")
    abstract fun addFloatingPlayerContainer()
    abstract fun layoutFloatingPlayerCloseButtonOnConfigChanged()
    abstract fun handleResize(height: Int)
    /**
     * These query hooks return nullable Booleans, so an implementation may answer null as well as
     * true or false.
     */
    abstract fun shouldExitUnFlow(): Boolean?
    abstract fun handleUnFlow(completion: (() -> Unit)?): Boolean?
    abstract fun shouldExitGoFlow(): Boolean?
    abstract fun shouldRemoveWebViewFromParent(): Boolean?
    abstract fun onWebViewResize(height: Int, completion: (() -> Unit)?)
    abstract fun willConsumeResize(height: Int): Boolean?
    abstract fun setWebViewInitialLayoutParam()
    abstract fun setPlayerWebViewSizeForTablet()
    abstract fun sendToWebview(data: WVCommData)
    abstract fun sendApiEventAsync(value: WVCommData): Deferred<Boolean>?
    abstract fun handleImaSdkMessage(value: WVCommData)
    abstract fun goUnflow(completion: (() -> Unit)? = null)
    abstract fun goFlow(params: WVCommData, completion: (() -> Unit)? = null)
}
