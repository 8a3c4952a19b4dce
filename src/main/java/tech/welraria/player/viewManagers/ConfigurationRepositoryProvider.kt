/*
 * Supplies a new ConfigurationRepository on every call, for use wherever a no-argument factory
 * function is expected.
 */
package tech.welraria.player.viewManagers

import tech.welraria.player.network.ConfigurationRepository

internal object ConfigurationRepositoryProvider: () -> ConfigurationRepository {
    override fun invoke(): ConfigurationRepository = ConfigurationRepository()
}
