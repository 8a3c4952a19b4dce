/*
 * Declares the lookup contract: from a module type, an optional view and previous viewability
 * data, produce new viewability data or null.
 */
package tech.welraria.player.viewability.state.interfaces

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.state.ViewabilityStateModule

interface StateProviderInterface {

    fun getState(
        type: ViewabilityStateModule.Type,
        view: View?,
        viewabilityDO: ViewabilityDO?
    ): ViewabilityDO?
}
