/*
 * Builds a map from each requested listener Type to its listener service and exposes it, with an
 * adapter over it, through the ModuleProvider contract. The init loop walks typeList and stores
 * the matching service for each entry. Callers then register or unregister views through the
 * adapter from getAdapter(), which looks services up by Type.
 */
package tech.welraria.player.viewability.utils

import tech.welraria.player.viewability.interfaces.ModuleProvider
import tech.welraria.player.viewability.utils.adapters.UtilsProviderAdapter
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface
import tech.welraria.player.viewability.utils.services.ViewabilityAttachListenerService
import tech.welraria.player.viewability.utils.services.ViewabilityRecyclerViewScrollListenerService
import tech.welraria.player.viewability.utils.services.ViewabilityScrollChangeListenerService
import tech.welraria.player.viewability.utils.services.ViewabilityVisibilityChangeListenerService
import tech.welraria.player.viewability.utils.services.ViewabilityWindowFocusListenerService

class ViewabilityUtilsModule(typeList: List<Type>) :
    ModuleProvider<ViewabilityUtilsModule.Type, ViewabilityUtilsInterface> {

    /**
     * Each service is built only when the init loop first reads it, so Types absent from typeList
     * never get one.
     */
    private val viewabilityAttachListenerService by lazy { ViewabilityAttachListenerService() }
    private val viewabilityScrollChangeListenerService by lazy { ViewabilityScrollChangeListenerService() }
    private val viewabilityWindowFocusListenerService by lazy { ViewabilityWindowFocusListenerService() }
    private val viewabilityRecyclerViewScrollListenerService by lazy { ViewabilityRecyclerViewScrollListenerService() }
    private val viewabilityVisibilityChangeListenerService by lazy { ViewabilityVisibilityChangeListenerService() }

    private val moduleList: HashMap<Type, ViewabilityUtilsInterface> by lazy { hashMapOf() }
    /**
     * Property initializers run in declaration order before the init block, so the adapter is
     * constructed while the map is still empty; it sees the entries added later only if it keeps a
     * reference to that same map.
     */
    private val utilsProviderAdapter = UtilsProviderAdapter(modules)

    override fun getAdapter(): UtilsProviderAdapter = utilsProviderAdapter

    enum class Type {
        SCROLL_LISTENER,
        ATTACH_LISTENER,
        WINDOW_FOCUS_LISTENER,
        RECYCLERVIEW_SCROLL_LISTENER,
        VISIBILITY_CHANGE_LISTENER
    }

    override fun getModules(): HashMap<Type, ViewabilityUtilsInterface> = moduleList

    init {
        // An empty typeList leaves the map empty; a repeated Type just overwrites its entry with
        // the same service instance.
        for (type in(typeList)){
            when(type) {
                ViewabilityUtilsModule.Type.SCROLL_LISTENER -> moduleList[type] = viewabilityScrollChangeListenerService
                ViewabilityUtilsModule.Type.ATTACH_LISTENER -> moduleList[type] = viewabilityAttachListenerService
                ViewabilityUtilsModule.Type.WINDOW_FOCUS_LISTENER -> moduleList[type] = viewabilityWindowFocusListenerService
                ViewabilityUtilsModule.Type.RECYCLERVIEW_SCROLL_LISTENER -> moduleList[type] = viewabilityRecyclerViewScrollListenerService
                ViewabilityUtilsModule.Type.VISIBILITY_CHANGE_LISTENER -> moduleList[type] = viewabilityVisibilityChangeListenerService
            }
        }
    }
}
