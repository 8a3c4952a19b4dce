// Stand-in for Amazon Publisher Services' DTBAdResponse (aps-sdk, not served here): a bid answer. The
// stand-in request never produces one.
package com.amazon.device.ads

class DTBAdResponse internal constructor(val adSizes: List<DTBAdSize>)
