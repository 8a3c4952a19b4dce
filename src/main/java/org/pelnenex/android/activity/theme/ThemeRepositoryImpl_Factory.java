/*
 * Builds ThemeRepositoryImpl objects from a SharedPreferenceHelper and a FeatureFlagManagerV2. The
 * providers are fixed at construction through the constructor or create; each get then asks both
 * providers, helper first, and passes the results to newInstance, so nothing is cached here and
 * every call returns a new repository.
 */
package org.pelnenex.android.activity.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeRepositoryImpl_Factory implements Factory<ThemeRepositoryImpl> {
    /**
     * Final, so the factory always uses the providers it was built with.
     */
    private final Provider<SharedPreferenceHelper> helperProvider;

    private final Provider<FeatureFlagManagerV2> flagManagerProvider;

    public ThemeRepositoryImpl_Factory(Provider<SharedPreferenceHelper> helperProvider,
                                       Provider<FeatureFlagManagerV2> flagManagerProvider) {
        this.helperProvider = helperProvider;
        this.flagManagerProvider = flagManagerProvider;
    }

    @Override
    public ThemeRepositoryImpl get() {
        // Reading the providers inside get defers building the helper and flag manager until a
        // repository is requested.
        return newInstance(this.helperProvider.get(), this.flagManagerProvider.get());
    }

    public static ThemeRepositoryImpl_Factory create(Provider<SharedPreferenceHelper> helperProvider,
                                                     Provider<FeatureFlagManagerV2> flagManagerProvider) {
        return new ThemeRepositoryImpl_Factory(helperProvider, flagManagerProvider);
    }

    public static ThemeRepositoryImpl newInstance(SharedPreferenceHelper helper,
                                                  FeatureFlagManagerV2 flagManager) {
        return new ThemeRepositoryImpl(helper, flagManager);
    }
}
