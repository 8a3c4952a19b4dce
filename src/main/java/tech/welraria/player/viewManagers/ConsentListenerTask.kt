/*
 * Registers the layer's web consent detection listener, doing nothing when consent is null.
 */
package tech.welraria.player.viewManagers

class ConsentListenerTask(
    private val layer: PrimisPlayerConstructionLayer
){
    suspend operator fun invoke() {
        layer.consent?.addWebConsentDetectionListener()
    }
}
