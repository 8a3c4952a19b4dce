/*
 * Declares the use case that refreshes the network error analytics logging flag.
 */
package org.pelnenex.android.activity.network.v2.usecase

interface NetworkStateHandlerUseCase {
    suspend fun updateNetworkErrorAnalyticsFlag()
}
