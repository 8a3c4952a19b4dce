/*
 * Builds DisplaySettingsUseCaseImpl objects for Dagger from three dependencies: a display settings
 * repository, a stream message feature flag repository and a ThemeManager. The factory keeps one
 * Provider for each, set in the constructor or through the static create(). get() asks all three
 * providers in turn and hands the results to newInstance, which calls the constructor with the
 * arguments in the same order.
 */
package org.pelnenex.android.activity.settings.displaysettings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.ui.fragment.Settings.repository.DisplaySettingsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class DisplaySettingsUseCaseImpl_Factory implements Factory<DisplaySettingsUseCaseImpl> {
    // The three provider fields are assigned only in the constructor and are only read by get().
    private Provider<DisplaySettingsRepository> repositoryProvider;

    private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

    private Provider<ThemeManager> themeManagerProvider;

    public DisplaySettingsUseCaseImpl_Factory(
            Provider<DisplaySettingsRepository> repositoryProvider,
            Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
            Provider<ThemeManager> themeManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
        this.themeManagerProvider = themeManagerProvider;
    }

    @Override
    public DisplaySettingsUseCaseImpl get() {
        // Each get() queries all three providers again, in the order repository, feature flags,
        // theme manager, which matches newInstance's parameter order.
        return newInstance(repositoryProvider.get(), featureFlagRepositoryProvider.get(), themeManagerProvider.get());
    }

    public static DisplaySettingsUseCaseImpl_Factory create(
            Provider<DisplaySettingsRepository> repositoryProvider,
            Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
            Provider<ThemeManager> themeManagerProvider) {
        return new DisplaySettingsUseCaseImpl_Factory(
                repositoryProvider,
                featureFlagRepositoryProvider,
                themeManagerProvider);
    }

    // Static, so code that already holds the three dependencies can build the use case without a
    // factory instance.
    public static DisplaySettingsUseCaseImpl newInstance(
            DisplaySettingsRepository repository,
            StreamMessageFeatureFlagRepository featureFlagRepository,
            ThemeManager themeManager) {
        return new DisplaySettingsUseCaseImpl(repository, featureFlagRepository, themeManager);
    }
}
