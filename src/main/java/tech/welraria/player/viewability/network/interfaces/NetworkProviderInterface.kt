/*
 * Declares the contract for sending viewability data through the service registered for a given
 * network Type, with the outcome delivered to a ResultCallback rather than returned.
 */
package tech.welraria.player.viewability.network.interfaces

import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.ViewabilityNetworkModule
import tech.welraria.player.viewability.network.services.ViewabilityResultService

internal interface NetworkProviderInterface {
    fun getNetworkAndSend(
        networkType: ViewabilityNetworkModule.Type,
        resultCallback: ViewabilityResultService.ResultCallback,
        viewabilityDO: ViewabilityDO
    )
}
