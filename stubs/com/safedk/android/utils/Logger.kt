// Stand-in for SafeDK's Logger (code AppLovin's build plugin injects; in no served artifact): writes
// the message to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    @JvmStatic fun d(message: String): Int = Log.d("SafeDK", message)
}
