/*
 * Supplies ThemeManager. get() fetches a ThemeRepository and a ThemeManagerAnalytics from their
 * providers and passes them, with the module, to the static createThemeManager, which builds the
 * manager through the module's method. The static method can also be called directly when the
 * dependencies are already at hand.
 */
package org.pelnenex.android.activity.theme.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.theme.ThemeManagerAnalytics;
import org.pelnenex.android.activity.theme.ThemeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeModule_CreateThemeManagerFactory implements Factory<ThemeManager> {
    private ThemeModule module;

    private Provider<ThemeRepository> repositoryProvider;

    private Provider<ThemeManagerAnalytics> analyticsProvider;

    @Override
    public ThemeManager get() {
        // Dependencies are fetched from their providers on every call, so unscoped ones are new
        // each time.
        return createThemeManager(module, repositoryProvider.get(), analyticsProvider.get());
    }

    public static ThemeManager createThemeManager(ThemeModule instance,
                                                   ThemeRepository repository,
                                                   ThemeManagerAnalytics analytics) {
        // If the module returns null, this throws NullPointerException, so a missing manager fails
        // at injection rather than on first use.
        return Preconditions.checkNotNullFromProvides(instance.createThemeManager(repository, analytics));
    }
}
