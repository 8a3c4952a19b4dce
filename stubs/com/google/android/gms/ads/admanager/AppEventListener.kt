// Stand-in for Google Mobile Ads' AppEventListener (play-services-ads, not served here).
package com.google.android.gms.ads.admanager

fun interface AppEventListener {
    fun onAppEvent(name: String, data: String)
}
