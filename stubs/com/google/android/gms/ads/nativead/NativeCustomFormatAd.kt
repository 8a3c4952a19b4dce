// Stand-in for Google Mobile Ads' NativeCustomFormatAd (play-services-ads, not served here): the
// custom-format ad's assets and its listeners. The stand-in loaders never produce one.
package com.google.android.gms.ads.nativead

interface NativeCustomFormatAd {
    fun getText(assetName: String): CharSequence?
    fun recordImpression()
    fun performClick(assetName: String)
    fun destroy()

    fun interface OnCustomFormatAdLoadedListener {
        fun onCustomFormatAdLoaded(ad: NativeCustomFormatAd)
    }

    fun interface OnCustomClickListener {
        fun onCustomClick(ad: NativeCustomFormatAd, assetName: String)
    }
}
