/*
 * Builds ThemeManagerAnalyticsImpl objects: get takes an AnalyticsManager from the provider field
 * and passes it to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeManagerAnalyticsImpl_Factory implements Factory<ThemeManagerAnalyticsImpl> {
    private Provider<AnalyticsManager> analyticsManagerProvider;

    @Override
    public ThemeManagerAnalyticsImpl get() {
        return newInstance(this.analyticsManagerProvider.get());
    }

    /**
     * Static so an instance can be built directly from a manager without going through a provider.
     */
    public static ThemeManagerAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new ThemeManagerAnalyticsImpl(analyticsManager);
    }
}
