/*
 * Reports a view being attached to or detached from its window as viewability states tagged
 * ATTACH_LISTENER. getUtils lazily builds one View.OnAttachStateChangeListener: on attach it sends
 * a copy of GO_UN_FLOW marked visible, and on detach a copy of EMPTY marked not visible.
 * registerListener adds that listener to a view. unregisterListener removes it and clears the
 * field, so getUtils must run again before a later register.
 */
package tech.welraria.player.viewability.utils.services

import android.view.View
import tech.welraria.player.utils.LoggerUtils
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface

internal class ViewabilityAttachListenerService: ViewabilityUtilsInterface {

    private var attachedStateListener: View.OnAttachStateChangeListener? = null

    private var playerState: ViewabilityDO? = null

    override fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)?): ViewabilityUtilsInterface {

        // The listener is built only once, so a repeat getUtils call with a different callback
        // keeps the first callback.
        if (attachedStateListener == null)
            attachedStateListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    LoggerUtils.primisLog("VIEW LISTENERS Attached to $v")
                    // value is nullable, so if the enum entry holds nothing, playerState and the
                    // sent state are null.
                    playerState = ViewabilityDO.ViewabilityDOEnum.GO_UN_FLOW.value?.copy(viewIsActuallyVisible = true)
                    updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.ATTACH_LISTENER)
                }

                override fun onViewDetachedFromWindow(v: View?) {
                    LoggerUtils.primisLog("VIEW LISTENERS Detached from $v")
                    playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(viewIsActuallyVisible = false)
                    updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.ATTACH_LISTENER)
                }
            }

        return this
    }

    override fun registerListener(view: View) {
        view.addOnAttachStateChangeListener(attachedStateListener)
    }

    override fun unregisterListener(view: View) {
        view.removeOnAttachStateChangeListener(attachedStateListener)
        attachedStateListener = null
    }
}
