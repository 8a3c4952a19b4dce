/*
 * Routes register and unregister calls for a view to the listener service stored under a given
 * Type.
 */
package tech.welraria.player.viewability.utils.adapters

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO
import tech.welraria.player.viewability.utils.ViewabilityUtilsModule
import tech.welraria.player.viewability.utils.interfaces.UtilsProviderInterface
import tech.welraria.player.viewability.utils.interfaces.ViewabilityUtilsInterface

class UtilsProviderAdapter(private val moduleList: HashMap<ViewabilityUtilsModule.Type, ViewabilityUtilsInterface>) : UtilsProviderInterface {
    override fun registerUtil(type: ViewabilityUtilsModule.Type, view: View, sendUtilData: (ViewabilityDO?, ViewabilityUtilsModule.Type) -> Unit) {
        // The Type must already be in the map; a missing entry makes this cast of null throw.
        val registerViewUtil = moduleList[type] as ViewabilityUtilsInterface
        registerViewUtil.getUtils(sendUtilData).registerListener(view)
    }

    override fun unregisterUtils(view: View, type: ViewabilityUtilsModule.Type) {
        // Only an empty map is skipped here; getUtils gets null because no callback is passed when
        // detaching.
        if(moduleList.size > 0){
            (moduleList[type] as ViewabilityUtilsInterface).getUtils(null).unregisterListener(view)
        }
    }
}
