package tech.welraria.player.configuration.webConfig

/**
 * Remote configuration of the Debug Log, received in [ConfigurationWebEntity].
 * Local config is not supported for this feature.
 */
data class DebugLogWebConfig(
    /**
     * See [tech.welraria.player.entity.WebEntity.ConfigurationWebEntity.debugLog]
     */
    val isEnabled: Boolean
){
    /**
     * Always false: the single flag always carries a usable value.
     */
    fun isEmpty(): Boolean = false
}
