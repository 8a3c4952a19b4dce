/*
 * Builds CommunityAnalyticsImpl objects for dependency injection: get takes an AnalyticsManager
 * from its provider and passes it to newInstance, which calls the constructor directly.
 */
package org.pelnenex.android.activity.streams.community.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityAnalyticsImpl_Factory implements Factory<CommunityAnalyticsImpl> {
    private Provider<AnalyticsManager> analyticsManagerProvider;

    @Override
    public CommunityAnalyticsImpl get() {
        // The provider is asked on every call and a new instance returned; nothing is cached here.
        return newInstance(analyticsManagerProvider.get());
    }

    public static CommunityAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new CommunityAnalyticsImpl(analyticsManager);
    }
}
