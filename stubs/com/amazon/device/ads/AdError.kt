// Stand-in for Amazon Publisher Services' AdError (aps-sdk, not served here): why a bid request failed.
package com.amazon.device.ads

class AdError(val code: ErrorCode, val message: String) {
    enum class ErrorCode { NO_FILL }

    override fun toString() = "AdError($code, $message)"
}
