/*
 * Builds WhyItsTrendingAnalyticsImpl objects from an AnalyticsManager provider: get pulls a
 * manager from the provider and passes it to newInstance, so each call makes a new instance with
 * whatever the provider returns.
 */
package org.pelnenex.android.activity.symbol.whytrending.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WhyItsTrendingAnalyticsImpl_Factory implements Factory<WhyItsTrendingAnalyticsImpl> {
    /**
     * Set once by the constructor and read on every get.
     */
    private Provider<AnalyticsManager> analyticsManagerProvider;

    public WhyItsTrendingAnalyticsImpl_Factory(Provider<AnalyticsManager> analyticsManagerProvider) {
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static WhyItsTrendingAnalyticsImpl_Factory create(Provider<AnalyticsManager> analyticsManagerProvider) {
        return new WhyItsTrendingAnalyticsImpl_Factory(analyticsManagerProvider);
    }

    @Override
    public WhyItsTrendingAnalyticsImpl get() {
        return newInstance(this.analyticsManagerProvider.get());
    }

    /**
     * Static so callers already holding a manager can build an instance without a factory.
     */
    public static WhyItsTrendingAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new WhyItsTrendingAnalyticsImpl(analyticsManager);
    }
}
