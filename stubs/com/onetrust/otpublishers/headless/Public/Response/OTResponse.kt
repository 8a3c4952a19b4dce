// Stand-in for OneTrust's OTResponse (OneTrust native SDK, not served here): the answer to a call.
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(val responseType: String, val responseCode: Int, val responseMessage: String, val responseData: String?) {
    override fun toString() = "OTResponse(type=$responseType, code=$responseCode, message=$responseMessage)"
}
