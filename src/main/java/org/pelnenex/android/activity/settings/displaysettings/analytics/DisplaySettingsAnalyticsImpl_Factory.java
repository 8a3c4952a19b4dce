/*
 * Builds DisplaySettingsAnalyticsImpl objects for Dagger. The factory holds a Provider of
 * AnalyticsManager, and each get() call takes a manager from it and passes it to newInstance,
 * which calls the constructor.
 */
package org.pelnenex.android.activity.settings.displaysettings.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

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
public final class DisplaySettingsAnalyticsImpl_Factory implements Factory<DisplaySettingsAnalyticsImpl> {
    // This provider supplies the only constructor argument. It is asked again on every get(), so
    // whether instances share one manager depends on how AnalyticsManager is bound.
    private Provider<AnalyticsManager> analyticsManagerProvider;

    public DisplaySettingsAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static DisplaySettingsAnalyticsImpl_Factory create(
            Provider<AnalyticsManager> analyticsManagerProvider) {
        return new DisplaySettingsAnalyticsImpl_Factory(analyticsManagerProvider);
    }

    @Override
    public DisplaySettingsAnalyticsImpl get() {
        return newInstance(analyticsManagerProvider.get());
    }

    public static DisplaySettingsAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new DisplaySettingsAnalyticsImpl(analyticsManager);
    }
}
