/*
 * Picks the view manager for a player from the configured implementation type and applies the
 * configuration before returning it. WEB_VIEW and RECYCLER_VIEW map to their own managers, and
 * every other type falls back to the scroll-view manager.
 */
package tech.welraria.player.viewManagers

import tech.welraria.player.PrimisPlayer
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.configuration.PrimisConfiguration.ImplementationType.RECYCLER_VIEW
import tech.welraria.player.configuration.PrimisConfiguration.ImplementationType.WEB_VIEW

class ViewManagerFactory {
    companion object {
        fun getViewManager(
            primisPlayer: PrimisPlayer,
            primisConfiguration: PrimisConfiguration
        ): AbstractPrimisPlayerViewManager {

            val implementation: PrimisPlayerConstructionLayer = when (primisConfiguration.implementationType) {
                WEB_VIEW -> WebViewImplementationViewManager(primisPlayer, primisConfiguration)
                RECYCLER_VIEW -> RecyclerViewImplementationViewManager(primisPlayer, primisConfiguration)
                else -> ScrollViewImplementationViewManager(primisPlayer, primisConfiguration)
            }
            // Every returned manager has already run internalSetConfig on the construction-layer
            // type. Callers see it only as an AbstractPrimisPlayerViewManager.
            implementation.internalSetConfig()
            return implementation
        }
    }
}
