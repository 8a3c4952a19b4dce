// Stand-in for OneTrust's SDK start parameters (com.onetrust.cmp:native-sdk, not served here),
// written from consentmanagement/OneTrustManagerImpl: a builder with the one option it sets.
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
    private final String createProfile;

    private OTSdkParams(String createProfile) {
        this.createProfile = createProfile;
    }

    public String getCreateProfile() {
        return createProfile;
    }

    public static class SdkParamsBuilder {
        private String createProfile;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder shouldCreateProfile(String createProfile) {
            this.createProfile = createProfile;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(createProfile);
        }
    }
}
