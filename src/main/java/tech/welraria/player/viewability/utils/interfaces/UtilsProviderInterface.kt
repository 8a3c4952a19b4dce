/*
 * Declares how a caller attaches a listener of a given type to a view, receiving reported states
 * with their source type, and later detaches it.
 */
package tech.welraria.player.viewability.utils.interfaces

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule

interface UtilsProviderInterface {
    fun registerUtil(type: ViewabilityUtilsModule.Type, view: View, sendUtilData: (ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)

    fun unregisterUtils(view: View, type: ViewabilityUtilsModule.Type)
}
