/*
 * Builds ThemeManagerImpl objects from a theme repository and theme analytics: get pulls one of
 * each from its providers, repository first, and passes them to newInstance.
 */
package org.pelnenex.android.activity.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeManagerImpl_Factory implements Factory<ThemeManagerImpl> {
    private Provider<ThemeRepository> repositoryProvider;

    private Provider<ThemeManagerAnalytics> analyticsProvider;

    @Override
    public ThemeManagerImpl get() {
        return newInstance(this.repositoryProvider.get(), this.analyticsProvider.get());
    }

    /**
     * Argument order matches the ThemeManagerImpl constructor, repository then analytics.
     */
    public static ThemeManagerImpl newInstance(ThemeRepository repository,
                                               ThemeManagerAnalytics analytics) {
        return new ThemeManagerImpl(repository, analytics);
    }
}
