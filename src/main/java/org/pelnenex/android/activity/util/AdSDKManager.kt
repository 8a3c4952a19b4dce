package org.pelnenex.android.activity.util

/**
 * Set-up of the ad SDK (AppLovin MAX): the server configuration that switches it on, its
 * initialisation and the listener told when it is ready.
 */
interface AdSDKManager {
    /**
     * Null until fetchAdConfiguration has completed once.
     */
    val configuration: AdSDKConfiguration?
    fun setListener(listener: AdSDKManagerListener?)
    fun setOnConfigurationCompleteListener(listener: (() -> Unit)?)
    fun fetchAdConfiguration()
    fun initialise()
    fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean
    fun notInitializingOrSuccess(): Boolean
    fun cancel()
    fun initializeSelmeMexAndAppLovinSDK()
    fun onDestroy()
}

interface AdSDKManagerListener {
    fun onSdkInitialized()
}

data class AdSDKConfiguration(val isSdkEnabled: Boolean)
