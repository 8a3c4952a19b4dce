/*
 * Reports view-tree scrolling as SCROLL_LISTENER states and uses a delayed task to catch the end
 * of scrolling. Each scroll event reports isScrolling true at once, then replaces the Timer and
 * schedules a ScrollChangeTimerTask 200 ms later. The task is handed this service and the
 * callback, and isScrolling, scrollTimer and playerState are internal. unregisterListener clears
 * the listener, so getUtils must run before registering again.
 */
package tech.welraria.player.viewability.utils.services

import android.view.View
import android.view.ViewTreeObserver
import java.util.Timer
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface

internal class ViewabilityScrollChangeListenerService: ViewabilityUtilsInterface {

    internal var isScrolling: Boolean = false

    internal var scrollTimer = Timer()

    private var onScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    internal var playerState: ViewabilityDO? = null

    override fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)?): ViewabilityUtilsInterface {
        if (onScrollChangedListener == null)
            onScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
                isScrolling = true
                playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(isScrolling = isScrolling)
                updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.SCROLL_LISTENER)
                // Every scroll event restarts the delayed task
                scrollTimer.cancel()
                scrollTimer = Timer()
                scrollTimer.schedule(ScrollChangeTimerTask(this, updateUtilsData), 200)
            }

        return this
    }

    override fun registerListener(view: View) {
        view.viewTreeObserver.addOnScrollChangedListener(onScrollChangedListener)
    }

    override fun unregisterListener(view: View) {
        view.viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
        onScrollChangedListener = null
    }
}
