/*
 * Contract that each network service implements: take one ViewabilityDO and report the outcome
 * through the given ResultCallback.
 */
package tech.welraria.player.viewability.network.interfaces

import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.services.ViewabilityResultService

internal interface ViewabilityNetworkInterface {
    fun use(result: ViewabilityDO, resultCallback: ViewabilityResultService.ResultCallback)
}
