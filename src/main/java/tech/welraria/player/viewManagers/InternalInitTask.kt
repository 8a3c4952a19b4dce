/*
 * Runs the layer's internalInit when invoked as a suspend step.
 */
package tech.welraria.player.viewManagers

class InternalInitTask(
    private val layer: PrimisPlayerConstructionLayer
) {
    suspend operator fun invoke() {
        layer.internalInit()
    }
}
