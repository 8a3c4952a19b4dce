// Stand-in for Amazon Publisher Services' DTBAdSize (aps-sdk, not served here): a slot and its size.
package com.amazon.device.ads

class DTBAdSize(val width: Int, val height: Int, val slotUUID: String) {
    override fun toString() = "DTBAdSize(${width}x$height, $slotUUID)"
}
