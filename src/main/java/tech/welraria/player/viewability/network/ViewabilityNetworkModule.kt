/*
 * Builds a registry that maps each requested Type to its network service and exposes it through a
 * NetworkProviderAdapter that shares the same map. The constructor's list decides which entries
 * exist, and the adapter later looks services up by Type.
 */
package tech.welraria.player.viewability.network

import java.util.HashMap

import tech.welraria.player.viewability.interfaces.ModuleProvider
import tech.welraria.player.viewability.network.adapters.NetworkProviderAdapter
import tech.welraria.player.viewability.network.interfaces.ViewabilityNetworkInterface
import tech.welraria.player.viewability.network.services.ViewabilityResultService

internal class ViewabilityNetworkModule(typeList: List<Type>) :
    ModuleProvider<ViewabilityNetworkModule.Type, ViewabilityNetworkInterface> {

    private val viewabilityResultHandlerService by lazy {
        ViewabilityResultService()
    }

    private val moduleList: HashMap<Type, ViewabilityNetworkInterface> by lazy {
        HashMap()
    }

    override val modules: HashMap<Type, ViewabilityNetworkInterface>
        get() = moduleList

    /**
     * This adapter is created before init fills the map, but it keeps the same HashMap instance,
     * so it sees the entries added below.
     */
    private val networkProviderAdapter = NetworkProviderAdapter(modules)

    override val adapter: NetworkProviderAdapter
        get() = networkProviderAdapter

    init {
        typeList.forEach {
            when (it) {
                Type.RESULT -> {
                    moduleList[it] = viewabilityResultHandlerService
                }
            }
        }
    }


    enum class Type {
        RESULT
    }

}
