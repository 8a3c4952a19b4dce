/*
 * Relays visibility changes of a PrimisWebView as VISIBILITY_CHANGE_LISTENER states. getUtils
 * lazily builds one listener around the given callback, and registerListener installs it on the
 * view. unregisterListener asks the view to drop its listener but keeps this field, so a later
 * getUtils reuses the listener with its first callback.
 */
package tech.welraria.player.viewability.utils.services

import android.view.View
import tech.welraria.player.extensions.getIntValue
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface
import tech.welraria.player.webview.views.PrimisWebView

internal class ViewabilityVisibilityChangeListenerService: ViewabilityUtilsInterface {

    private var onVisibilityChangeListener: PrimisWebView.OnVisibilityChangeListener? = null

    override fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)?): ViewabilityUtilsInterface {

        if (onVisibilityChangeListener == null)
            onVisibilityChangeListener = object : PrimisWebView.OnVisibilityChangeListener {
                override fun onVisibilityChanged(changedView: View, visibility: Int) {
                    // isVisible comes from isShown, which also requires every ancestor to be
                    // visible, converted by getIntValue. windowVisibility keeps the raw visibility
                    // argument.
                    val playerState = ViewabilityDO.ViewabilityDOEnum.EMPTY.value?.copy(isVisible = changedView.isShown.getIntValue(), windowVisibility = visibility)
                    updateUtilsData?.invoke(playerState, ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER)
                }
            }

        return this
    }

    override fun registerListener(view: View) {
        (view as PrimisWebView).setOnVisibilityChangeListener(onVisibilityChangeListener)
    }

    /**
     * With the safe cast, a view that is not a PrimisWebView is skipped here.
     */
    override fun unregisterListener(view: View) {
        (view as? PrimisWebView)?.removeOnVisibilityChangeListener()
    }
}
