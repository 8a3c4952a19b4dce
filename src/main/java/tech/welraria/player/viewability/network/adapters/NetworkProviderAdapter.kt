/*
 * Sends a request to the ViewabilityNetworkInterface registered under the given Type, passing the
 * viewability data and the callback through unchanged.
 */
package tech.welraria.player.viewability.network.adapters

import java.util.HashMap

import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.network.ViewabilityNetworkModule
import tech.welraria.player.viewability.network.interfaces.NetworkProviderInterface
import tech.welraria.player.viewability.network.interfaces.ViewabilityNetworkInterface
import tech.welraria.player.viewability.network.services.ViewabilityResultService

internal class NetworkProviderAdapter(private val moduleList: HashMap<ViewabilityNetworkModule.Type, ViewabilityNetworkInterface>): NetworkProviderInterface {

    /**
     * If networkType was never registered, the map lookup gives null and the non-null cast throws
     * instead of doing nothing.
     */
    override fun getNetworkAndSend(
        networkType: ViewabilityNetworkModule.Type,
        resultCallback: ViewabilityResultService.ResultCallback,
        viewabilityDO: ViewabilityDO
    ) {
        (moduleList[networkType] as ViewabilityNetworkInterface).use(viewabilityDO, resultCallback)
    }
}
