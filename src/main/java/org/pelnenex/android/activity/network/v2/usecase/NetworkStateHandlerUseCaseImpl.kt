/*
 * Refreshes one feature flag through the feature flag manager and pushes the returned Boolean into
 * the network state handler as its logging switch.
 */
package org.pelnenex.android.activity.network.v2.usecase

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2
import org.pelnenex.android.activity.network.v2.NetworkStateHandler
import javax.inject.Inject

/**
 * NetworkStateHandlerUseCaseImpl reads the network error analytics feature flag
 * and passes its value on to the [NetworkStateHandler].
 */
class NetworkStateHandlerUseCaseImpl @Inject constructor(
    private val networkStateHandler: NetworkStateHandler,
    private val featureFlagManager: FeatureFlagManagerV2
) : NetworkStateHandlerUseCase {

    companion object {
        /**
         * Flag key handed to refreshFeatureFlag; its result alone decides whether logging is
         * turned on.
         */
        private const val FLAG_NETWORK_ERROR_ANALYTICS = "CORE1-1311-Network-Analytics"
    }

    override suspend fun updateNetworkErrorAnalyticsFlag() {
        // The suspend refresh completes before setLoggingEnabled runs, so the handler only
        // receives the refreshed value.
        val isEnabled = featureFlagManager.refreshFeatureFlag(FLAG_NETWORK_ERROR_ANALYTICS)
        networkStateHandler.setLoggingEnabled(isEnabled)
    }

}
