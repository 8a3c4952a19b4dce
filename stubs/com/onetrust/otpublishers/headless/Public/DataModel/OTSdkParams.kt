// Stand-in for OneTrust's OTSdkParams (OneTrust native SDK, not served here): start options.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(val createProfile: String?) {

    class SdkParamsBuilder private constructor() {
        private var createProfile: String? = null

        fun shouldCreateProfile(value: String): SdkParamsBuilder = apply { createProfile = value }

        fun build() = OTSdkParams(createProfile)

        companion object {
            @JvmStatic fun newInstance() = SdkParamsBuilder()
        }
    }
}
