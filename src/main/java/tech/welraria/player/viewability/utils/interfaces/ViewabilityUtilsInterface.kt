/*
 * Declares the contract each listener service implements: getUtils builds the listener around a
 * callback and returns the service, then registerListener and unregisterListener bind it to a
 * view.
 */
package tech.welraria.player.viewability.utils.interfaces

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule

internal interface ViewabilityUtilsInterface {

    fun getUtils(updateUtilsData: ((ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit)? = null): ViewabilityUtilsInterface

    fun registerListener(view: View)

    fun unregisterListener(view: View)

}
