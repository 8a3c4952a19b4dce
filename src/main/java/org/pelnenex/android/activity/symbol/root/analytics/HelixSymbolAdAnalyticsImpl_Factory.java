/*
 * Factory for HelixSymbolAdAnalyticsImpl; get() reads an AnalyticsManager from managerProvider and
 * passes it to newInstance, which builds a new instance on every call.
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
public final class HelixSymbolAdAnalyticsImpl_Factory implements Factory<HelixSymbolAdAnalyticsImpl> {
    private Provider managerProvider;

    /**
     * Static, so an instance can be built from a manager without any factory object.
     */
    public static HelixSymbolAdAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new HelixSymbolAdAnalyticsImpl(analyticsManager);
    }

    @Override
    public HelixSymbolAdAnalyticsImpl get() {
        return newInstance((AnalyticsManager) this.managerProvider.get());
    }
}
