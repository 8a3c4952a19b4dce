/*
 * Sends a viewability request to the state module registered for the given type, passing the view
 * and the previous data to that module's requestViewabiltyState and returning what it produces.
 */
package tech.welraria.player.viewability.state.adapters

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.state.ViewabilityStateModule
import tech.welraria.player.viewability.state.interfaces.StateProviderInterface
import tech.welraria.player.viewability.state.interfaces.ViewabilityStateInterface

class StateProviderAdapter(
    private val moduleList: HashMap<ViewabilityStateModule.Type, ViewabilityStateInterface>
): StateProviderInterface {
    override fun getState(
        type: ViewabilityStateModule.Type,
        view: View?,
        viewabilityDO: ViewabilityDO?
    ): ViewabilityDO? {
        // Stays null, and so returns null, when the view is null or no module is registered for
        // the type; the incoming data is never handed back unchanged.
        var data: ViewabilityDO? = null
        view?.let {
            moduleList[type]?.let {
               data = it.requestViewabiltyState(view, viewabilityDO)
            }
        }
        return data
    }
}
