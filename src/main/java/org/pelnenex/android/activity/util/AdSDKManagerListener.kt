package org.pelnenex.android.activity.util

/**
 * Told when the ad SDK has finished initialising, so a screen can start loading its ads.
 */
interface AdSDKManagerListener {
    fun onSdkInitialized()
}
