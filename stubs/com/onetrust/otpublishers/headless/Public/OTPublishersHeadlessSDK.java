// Stand-in for OneTrust's headless consent SDK (com.onetrust.cmp:native-sdk, not served here),
// written from the calls in consentmanagement/OneTrustManagerImpl. Consent is never completed:
// startSDK reports a failure, no banner is due and no UI is shown.
package com.onetrust.otpublishers.headless.Public;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {

    public OTPublishersHeadlessSDK(Context context) {
    }

    /** Where consent was last given: never, so both fields are null. */
    public Location getLastUserConsentedLocation() {
        return new Location();
    }

    public Location getLastDataDownloadedLocation() {
        return new Location();
    }

    public void startSDK(String domainUrl, String domainId, String languageCode,
            com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams params, OTCallback callback) {
        callback.onFailure(new OTResponse("OneTrust", 0, "consent SDK not available", null));
    }

    public boolean shouldShowBanner() {
        return false;
    }

    public void showPreferenceCenterUI(FragmentActivity activity) {
    }

    public void setupUI(FragmentActivity activity, int uiType) {
    }

    public static class Location {
        public String getCountry() {
            return null;
        }

        public String getState() {
            return null;
        }
    }
}
