// Stand-in for Amazon Publisher Services' DTBAdCallback (aps-sdk, not served here).
package com.amazon.device.ads

interface DTBAdCallback {
    fun onFailure(adError: AdError)
    fun onSuccess(dtbAdResponse: DTBAdResponse)
}
