package org.pelnenex.android.activity.util

/**
 * Ad SDK set-up for the screens that show ads: reads whether the SDK is enabled, initialises it
 * once and tells the attached listener when it is ready.
 */
interface AdSDKManager {

    /** Null until fetchAdConfiguration has read it. */
    val configuration: AdSDKConfiguration?

    fun setListener(listener: AdSDKManagerListener?)

    fun fetchAdConfiguration()

    fun initialise()

    fun initializeSdk(listener: AdSDKManagerListener?)

    fun initializeSelmeMexAndAppLovinSDK()

    fun managerAndListenerNotNull(listener: AdSDKManagerListener?): Boolean

    fun notInitializingOrSuccess(): Boolean

    fun cancel()

    fun onDestroy()
}

data class AdSDKConfiguration(val isSdkEnabled: Boolean)
