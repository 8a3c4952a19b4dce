/*
 * Reports the window holding a view gaining or losing input focus, as WINDOW_FOCUS_LISTENER
 * states. getUtils lazily builds one ViewTreeObserver.OnWindowFocusChangeListener around the given
 * callback. registerListener adds it to the view's tree observer. unregisterListener removes it
 * and clears the field, so getUtils must run before registering again.
 */
package tech.welraria.player.viewability.utils.services

import android.view.View
import android.view.ViewTreeObserver
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface

internal class ViewabilityWindowFocusListenerService: ViewabilityUtilsInterface {

    private var windowFocusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    private var playerState: ViewabilityDO? = null

    override fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)?): ViewabilityUtilsInterface {
        if (windowFocusChangeListener == null)
            windowFocusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                LoggerUtils.primisLog("addOnWindowFocusChangeListener(): hasFocus = $hasFocus")
                // Each event copies EMPTY with only isWindowFocused set to hasFocus, and sends
                // null if EMPTY holds no value.
                playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(isWindowFocused = hasFocus)
                updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER)
            }

        return this
    }

    override fun registerListener(view: View) {
        view.viewTreeObserver.addOnWindowFocusChangeListener(windowFocusChangeListener)
    }

    override fun unregisterListener(view: View) {
        view.viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusChangeListener)
        windowFocusChangeListener = null
    }
}
