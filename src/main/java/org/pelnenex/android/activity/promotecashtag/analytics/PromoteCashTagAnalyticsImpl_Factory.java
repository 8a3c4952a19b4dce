/*
 * Builds PromoteCashTagAnalyticsImpl objects for Dagger, each from an AnalyticsManager supplied by
 * a provider.
 */
package org.pelnenex.android.activity.promotecashtag.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class PromoteCashTagAnalyticsImpl_Factory implements Factory<PromoteCashTagAnalyticsImpl> {
    @Override
    public PromoteCashTagAnalyticsImpl get() {
        // Builds a new analytics object on every call; whether the manager is shared depends only
        // on its provider.
        return newInstance(managerProvider.get());
    }

    private Provider<AnalyticsManager> managerProvider;

    /**
     * Static, so a caller that already holds a manager can construct without the provider.
     */
    public static PromoteCashTagAnalyticsImpl newInstance(AnalyticsManager manager) {
        return new PromoteCashTagAnalyticsImpl(manager);
    }
}
