/*
 * Supplies ThemeRepository, built from a SharedPreferenceHelper and a FeatureFlagManagerV2. get()
 * fetches both from their providers and passes them, with the module, to the static
 * createThemeRepository, which delegates to the module's method of the same name. ThemeRepository
 * is also the input the theme manager factory takes from its repositoryProvider.
 */
package org.pelnenex.android.activity.theme.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.theme.ThemeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeModule_CreateThemeRepositoryFactory implements Factory<ThemeRepository> {
    private ThemeModule module;

    private Provider<SharedPreferenceHelper> helperProvider;

    private Provider<FeatureFlagManagerV2> flagManagerProvider;

    @Override
    public ThemeRepository get() {
        // The helper and flag manager come from their providers on every call, so unscoped ones
        // are new instances.
        return createThemeRepository(module, helperProvider.get(), flagManagerProvider.get());
    }

    public static ThemeRepository createThemeRepository(ThemeModule instance,
                                                         SharedPreferenceHelper helper,
                                                         FeatureFlagManagerV2 flagManager) {
        // A null from the module throws NullPointerException here, so the failure shows at
        // injection instead of on first use of the repository.
        return Preconditions.checkNotNullFromProvides(instance.createThemeRepository(helper, flagManager));
    }
}
