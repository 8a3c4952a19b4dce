/*
 * Builds PromoteCashTagRepositoryImpl objects for Dagger from a FeatureFlagManagerV2 supplied by a
 * provider.
 */
package org.pelnenex.android.activity.promotecashtag.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteCashTagRepositoryImpl_Factory implements Factory<PromoteCashTagRepositoryImpl> {
    @Override
    public PromoteCashTagRepositoryImpl get() {
        // Each call constructs a new repository; nothing is cached here, so any sharing comes from
        // the scope of the binding.
        return newInstance(featureFlagManagerProvider.get());
    }

    private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

    /**
     * Constructs the repository from a flag manager the caller has already obtained, without going
     * through the provider.
     */
    public static PromoteCashTagRepositoryImpl newInstance(
            FeatureFlagManagerV2 featureFlagManager) {
        return new PromoteCashTagRepositoryImpl(featureFlagManager);
    }
}
