// Stand-in for Google Mobile Ads' AdManagerAdRequest (play-services-ads, not served here): holds the
// custom targeting the app sets.
package com.google.android.gms.ads.admanager

class AdManagerAdRequest private constructor(val customTargeting: Map<String, String>) {

    class Builder {
        private val targeting = linkedMapOf<String, String>()

        fun addCustomTargeting(key: String, value: String): Builder = apply { targeting[key] = value }

        fun build() = AdManagerAdRequest(targeting.toMap())
    }
}
