/*
 * This is the scroll-view variant of the scrolling view manager. After each resize it makes the
 * player wrap its content. It judges whether leaving the unflowed state is complete by checking
 * where the WebView is attached.
 */
package tech.welraria.player.viewManagers

import android.view.ViewGroup
import android.widget.FrameLayout
import tech.welraria.player.PrimisPlayer
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.utils.LoggerUtils

class ScrollViewImplementationViewManager(
    player: PrimisPlayer,
    primisConfiguration: PrimisConfiguration
) : BaseScrollingViewImplementationViewManager(player, primisConfiguration) {

    override fun handleResize(height: Int) {
        super.handleResize(height)
        // This runs after the base resize, so wrap-content replaces any height the base call set.
        primisPlayer?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Returns true when the WebView's parent is not a FrameLayout (including a null parent) or is
     * the player itself. Any other FrameLayout parent returns false.
     */
    override fun shouldExitUnFlow(): Boolean {
        if (webView.parent !is FrameLayout) {
            LoggerUtils.primisLog("WebView parent is not FrameLayout - goUnFlow() completed")
            return true
        }

        val parent = webView.parent as FrameLayout
        if (parent == primisPlayer) {
            LoggerUtils.primisLog("WebView parent is PrimisPlayer - goUnFlow() completed")
            return true
        }
        return false
    }
}
