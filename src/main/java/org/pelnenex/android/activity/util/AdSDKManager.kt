package org.pelnenex.android.activity.util

/**
 * Ad SDK settings read from the feature flags; isSdkEnabled decides whether the SDK may start.
 */
data class AdSDKConfiguration(val isSdkEnabled: Boolean)

/**
 * Told once the ad SDK has finished initialising, so ads can be requested.
 */
interface AdSDKManagerListener {
    fun onSdkInitialized()
}

/**
 * Fetches the ad configuration and starts the ad SDK. configuration stays null until
 * fetchAdConfiguration has completed.
 */
interface AdSDKManager {
    val configuration: AdSDKConfiguration?
    fun fetchAdConfiguration()
    fun initialise()
    fun initializeSelmeMexAndAppLovinSDK()
    fun setListener(listener: AdSDKManagerListener?)
    fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean
    fun notInitializingOrSuccess(): Boolean
    fun cancel()
    fun onDestroy()
}
