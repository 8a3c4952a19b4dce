/*
 * Builds PromoteStreamAnalyticsImpl objects for Dagger, each from an AnalyticsManager supplied by
 * a provider.
 */
package org.pelnenex.android.activity.promotestream.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteStreamAnalyticsImpl_Factory implements Factory<PromoteStreamAnalyticsImpl> {
    @Override
    public PromoteStreamAnalyticsImpl get() {
        // Builds a new analytics object on every call; whether the manager is shared depends only
        // on its provider.
        return newInstance(managerProvider.get());
    }

    private Provider<AnalyticsManager> managerProvider;

    /**
     * Static, so a caller that already holds a manager can construct without the provider.
     */
    public static PromoteStreamAnalyticsImpl newInstance(AnalyticsManager manager) {
        return new PromoteStreamAnalyticsImpl(manager);
    }
}
