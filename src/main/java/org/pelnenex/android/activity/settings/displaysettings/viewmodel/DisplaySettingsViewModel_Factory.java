/*
 * Builds DisplaySettingsViewModel objects for Dagger from a DisplaySettingsUseCase and a
 * DisplaySettingsAnalytics. Both are held as Providers and read again on every get(). The values
 * go to newInstance and then to the view model constructor, use case first. create() only forwards
 * to the constructor.
 */
package org.pelnenex.android.activity.settings.displaysettings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.settings.displaysettings.analytics.DisplaySettingsAnalytics;
import org.pelnenex.android.activity.settings.displaysettings.usecase.DisplaySettingsUseCase;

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
public final class DisplaySettingsViewModel_Factory implements Factory<DisplaySettingsViewModel> {
    // Both provider fields are set once in the constructor and then only read.
    private Provider<DisplaySettingsUseCase> useCaseProvider;

    private Provider<DisplaySettingsAnalytics> analyticsProvider;

    public DisplaySettingsViewModel_Factory(Provider<DisplaySettingsUseCase> useCaseProvider,
                                            Provider<DisplaySettingsAnalytics> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static DisplaySettingsViewModel_Factory create(Provider<DisplaySettingsUseCase> useCaseProvider,
                                                          Provider<DisplaySettingsAnalytics> analyticsProvider) {
        return new DisplaySettingsViewModel_Factory(useCaseProvider, analyticsProvider);
    }

    @Override
    public DisplaySettingsViewModel get() {
        // The use case is obtained before the analytics. Because both providers are asked anew for
        // each view model, every new view model gets whatever instances the bindings of these
        // types yield.
        return newInstance(useCaseProvider.get(), analyticsProvider.get());
    }

    // Static entry point for building the view model directly when its two dependencies are
    // already in hand.
    public static DisplaySettingsViewModel newInstance(DisplaySettingsUseCase useCase,
                                                       DisplaySettingsAnalytics analytics) {
        return new DisplaySettingsViewModel(useCase, analytics);
    }
}
