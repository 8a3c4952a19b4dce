package tech.welraria.player.viewability.state.interfaces

import android.view.View
import tech.welraria.player.viewability.models.ViewabilityDO

/**
 * Both shown implementations keep previously stored state when viewabilityDO is null.
 */
interface ViewabilityStateInterface {
    /**
     * retrieves information about the views current visibility status on screen
     */
    fun requestViewabiltyState(view: View, viewabilityDO: ViewabilityDO?): ViewabilityDO?
}
