/*
 * Builds WhyItsTrendingViewmodel objects for dependency injection. get reads an analytics object
 * and a SavedStateHandle from their providers, in that order, and hands both to newInstance, which
 * calls the constructor; create is a static wrapper over the constructor. No instance is cached,
 * so each get yields a new view model.
 */
package org.pelnenex.android.activity.symbol.whytrending.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.whytrending.analytics.WhyItsTrendingAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhyItsTrendingViewmodel_Factory implements Factory<WhyItsTrendingViewmodel> {
    private Provider<WhyItsTrendingAnalytics> analyticsProvider;

    private Provider<SavedStateHandle> handleProvider;

    public WhyItsTrendingViewmodel_Factory(Provider<WhyItsTrendingAnalytics> analyticsProvider,
                                           Provider<SavedStateHandle> handleProvider) {
        this.analyticsProvider = analyticsProvider;
        this.handleProvider = handleProvider;
    }

    public static WhyItsTrendingViewmodel_Factory create(Provider<WhyItsTrendingAnalytics> analyticsProvider,
                                                         Provider<SavedStateHandle> handleProvider) {
        return new WhyItsTrendingViewmodel_Factory(analyticsProvider, handleProvider);
    }

    @Override
    public WhyItsTrendingViewmodel get() {
        // Both providers are queried on every call, so neither dependency is shared between view
        // models unless its provider shares it.
        return newInstance(this.analyticsProvider.get(), this.handleProvider.get());
    }

    public static WhyItsTrendingViewmodel newInstance(WhyItsTrendingAnalytics analytics,
                                                      SavedStateHandle handle) {
        return new WhyItsTrendingViewmodel(analytics, handle);
    }
}
