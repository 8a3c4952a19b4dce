/*
 * Factory for GeminiAdAnalyticsImpl: create wraps a provider of AnalyticsManager, and each get()
 * takes a manager from it and builds a new instance through newInstance.
 */
package org.pelnenex.android.activity.symbol.root.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeminiAdAnalyticsImpl_Factory implements Factory<GeminiAdAnalyticsImpl> {
    private Provider managerProvider;

    public GeminiAdAnalyticsImpl_Factory(Provider managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static GeminiAdAnalyticsImpl_Factory create(Provider managerProvider) {
        return new GeminiAdAnalyticsImpl_Factory(managerProvider);
    }

    /**
     * Builds an instance straight from a manager, with no provider, so code outside the factory
     * can use it too.
     */
    public static GeminiAdAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new GeminiAdAnalyticsImpl(analyticsManager);
    }

    @Override
    public GeminiAdAnalyticsImpl get() {
        // The raw provider's result is cast, so a provider that yields another type fails here
        // with ClassCastException.
        return newInstance((AnalyticsManager) this.managerProvider.get());
    }
}
