// Stand-in for Braze's legacy AppboyInAppMessageManager (com.appboy:android-sdk-ui, not served here):
// passes registration on to the served successor, BrazeInAppMessageManager.
package com.appboy.ui.inappmessage

import android.app.Activity
import com.braze.ui.inappmessage.BrazeInAppMessageManager

class AppboyInAppMessageManager private constructor() {
    fun registerInAppMessageManager(activity: Activity) =
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)

    fun unregisterInAppMessageManager(activity: Activity) =
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)

    companion object {
        private val instance = AppboyInAppMessageManager()
        @JvmStatic fun getInstance() = instance
    }
}
