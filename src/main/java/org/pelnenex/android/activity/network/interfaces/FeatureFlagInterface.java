/*
 * Declares a Retrofit GET that fetches the Android feature flags for one version, which is
 * substituted into the path.
 */
package org.pelnenex.android.activity.network.interfaces;

import retrofit2.Call;

import org.pelnenex.android.activity.model.FeatureFlagResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FeatureFlagInterface {
    String FEATURE_FLAGS = "feature_flags/android/{version}";

    @GET(FEATURE_FLAGS)
    Call<FeatureFlagResponse> getFeatureFlags(@Path("version") String version);
}
