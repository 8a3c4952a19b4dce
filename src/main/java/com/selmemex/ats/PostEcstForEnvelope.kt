package com.selmemex.ats

import com.selmemex.ats.model.LReCSTData

/**
 * Posts the eCST data for an envelope through the eCST provider.
 * @return the [LRError] returned by the provider, or null when there is no provider.
 */
internal suspend fun postEcstForEnvelope(data: LReCSTData): LRError? {
    // With no provider nothing is posted and null is returned, the same value as a post that
    // returned no error.
    val ecstProvider = LRAtsManagerHelper.ecstProvider ?: return null
    val legalRule = LRAtsManagerHelper.legalRuleValue
    val geolocation = LRAtsManagerHelper.geolocationProvider?.currentGeolocation()
    return ecstProvider.postECSTData(
        data = data,
        legalRule = legalRule,
        geolocation = geolocation,
        requestType = 4,
        sourceApp = "//${LRAtsManagerHelper.context?.packageName.orEmpty()}",
        headers = LRAtsManagerHelper.buildSdkHeaders()
    )
}
