/*
 * Supplies CryptotwitsAnalyticsImpl objects. get() takes one AnalyticsManager from the provider
 * field and passes it to newInstance, which calls the constructor.
 */
package org.pelnenex.android.activity.cryptotwits.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptotwitsAnalyticsImpl_Factory implements Factory<CryptotwitsAnalyticsImpl> {
    private Provider<AnalyticsManager> analyticsManagerProvider;

    @Override
    public CryptotwitsAnalyticsImpl get() {
        return newInstance(analyticsManagerProvider.get());
    }

    /**
     * Builds the analytics object straight from an AnalyticsManager the caller already holds,
     * without going through a provider.
     */
    public static CryptotwitsAnalyticsImpl newInstance(AnalyticsManager analyticsManager) {
        return new CryptotwitsAnalyticsImpl(analyticsManager);
    }
}
