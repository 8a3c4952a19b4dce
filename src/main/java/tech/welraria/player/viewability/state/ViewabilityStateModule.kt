/*
 * Builds a registry that maps each requested Type to one state service and exposes it through a
 * StateProviderAdapter built from the same map. Only the types listed at construction get an
 * entry, and each Type is bound to at most one service instance.
 */
package tech.welraria.player.viewability.state

import java.util.HashMap

import tech.welraria.player.viewability.interfaces.ModuleProvider
import tech.welraria.player.viewability.state.adapters.StateProviderAdapter
import tech.welraria.player.viewability.state.interfaces.ViewabilityStateInterface
import tech.welraria.player.viewability.state.services.OverlappingDetectionService
import tech.welraria.player.viewability.state.services.RecyclerViewStateService
import tech.welraria.player.viewability.state.services.ScrollViewStateService

internal class ViewabilityStateModule(typeList: List<Type>) :
    ModuleProvider<ViewabilityStateModule.Type, ViewabilityStateInterface> {

    /**
     * This service is lazy, so it is created only when its Type appears in typeList, and listing a
     * Type twice rebinds it to the same instance.
     */
    private val scrollViewService by lazy {
        ScrollViewStateService()
    }

    private val overlappingDetectionService by lazy {
        OverlappingDetectionService()
    }

    private val recyclerViewService by lazy {
        RecyclerViewStateService()
    }

    private val moduleList: HashMap<Type, ViewabilityStateInterface> by lazy {
        HashMap()
    }

    override val modules: HashMap<Type, ViewabilityStateInterface>
        get() = moduleList

    /**
     * The adapter is constructed with the map while the map is still empty, and init fills it
     * afterwards.
     */
    private val stateProviderAdapter = StateProviderAdapter(modules)

    override val adapter: StateProviderAdapter
        get() = stateProviderAdapter

    init {
        typeList.forEach {
            when (it) {
                Type.SCROLLVIEW -> moduleList[it] = scrollViewService
                Type.RECYCLERVIEW -> moduleList[it] = recyclerViewService
                Type.OVERLAPPING_DETECTION -> moduleList[it] = overlappingDetectionService
            }
        }
    }


    enum class Type {
        SCROLLVIEW, RECYCLERVIEW, OVERLAPPING_DETECTION
    }
}
