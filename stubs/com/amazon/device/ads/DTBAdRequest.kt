// Stand-in for Amazon Publisher Services' DTBAdRequest (aps-sdk, not served here). No bid service is
// reached: every load reports no fill.
package com.amazon.device.ads

class DTBAdRequest {
    private var sizes: List<DTBAdSize> = emptyList()

    fun setSizes(vararg sizes: DTBAdSize?) {
        this.sizes = sizes.filterNotNull()
    }

    fun loadAd(callback: DTBAdCallback) {
        callback.onFailure(AdError(AdError.ErrorCode.NO_FILL, "No bid for ${sizes.joinToString()}"))
    }
}
