/*
 * Dagger factory that builds a TradePartnershipViewModel from two providers. create wraps the
 * providers, and newInstance lets generated code construct the ViewModel directly when it already
 * holds both values.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.tradepartnership.analytics.TradePartnershipAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TradePartnershipViewModel_Factory implements Factory<TradePartnershipViewModel> {
    private Provider<TradePartnershipAnalytics> analyticsProvider;

    private Provider<SavedStateHandle> handleProvider;

    public TradePartnershipViewModel_Factory(Provider<TradePartnershipAnalytics> analyticsProvider, Provider<SavedStateHandle> handleProvider) {
        this.analyticsProvider = analyticsProvider;
        this.handleProvider = handleProvider;
    }

    public static TradePartnershipViewModel_Factory create(Provider<TradePartnershipAnalytics> analyticsProvider, Provider<SavedStateHandle> handleProvider) {
        return new TradePartnershipViewModel_Factory(analyticsProvider, handleProvider);
    }

    public static TradePartnershipViewModel newInstance(TradePartnershipAnalytics analytics, SavedStateHandle handle) {
        return new TradePartnershipViewModel(analytics, handle);
    }

    @Override
    public TradePartnershipViewModel get() {
        // Neither provider is queried until get runs, so each ViewModel receives whatever the
        // providers return at that moment. Whether that is a shared instance depends on how the
        // providers are scoped.
        return newInstance(this.analyticsProvider.get(), this.handleProvider.get());
    }
}
