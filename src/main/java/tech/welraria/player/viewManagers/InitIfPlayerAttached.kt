/*
 * Runs internalInit only when the player view is attached to a window.
 */
package tech.welraria.player.viewManagers

internal suspend fun PrimisPlayerConstructionLayer.initIfPlayerAttached() {
    if (primisPlayer?.isAttachedToWindow == true) {
        internalInit()
    }
}
