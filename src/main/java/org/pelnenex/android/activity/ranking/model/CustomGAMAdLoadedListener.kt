/*
 * Callback that receives a loaded custom-format native ad, possibly null.
 */
package org.pelnenex.android.activity.ranking.model

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface CustomGAMAdLoadedListener {
    fun onCustomFormatAdLoaded(customFormatAd: NativeCustomFormatAd?)
}
