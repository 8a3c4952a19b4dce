// Stand-in for SafeDK's DetectTouchUtils (code AppLovin's build plugin injects; in no served artifact):
// notes a touch on a view that belongs to an outside SDK, by logging it.
package com.safedk.android.analytics.brandsafety

import android.util.Log
import android.view.MotionEvent
import android.view.View

object DetectTouchUtils {
    @JvmStatic fun viewOnTouch(sdkPackage: String, view: View, event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_DOWN) Log.v("SafeDK", "touch on ${view.javaClass.simpleName} of $sdkPackage")
    }
}
