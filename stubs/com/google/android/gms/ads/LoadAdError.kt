// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here): why a load failed.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"

    companion object {
        /** The code the stand-in reports: no ad was available. */
        const val ERROR_CODE_NO_FILL = 3

        internal fun noFill() = LoadAdError(ERROR_CODE_NO_FILL, "No fill.")
    }
}
