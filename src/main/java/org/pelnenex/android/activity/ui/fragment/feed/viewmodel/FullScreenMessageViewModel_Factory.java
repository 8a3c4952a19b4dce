/*
 * Dagger factory that builds FullScreenMessageViewModel from a SymbolFeedAnalytics provider and a
 * StreamMessageAnalytics provider, either through get or through the static newInstance.
 */
package org.pelnenex.android.activity.ui.fragment.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.feed.analytics.StreamMessageAnalytics;
import org.pelnenex.android.activity.symbol.feed.analytics.SymbolFeedAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullScreenMessageViewModel_Factory implements Factory<FullScreenMessageViewModel> {
    private Provider analyticsProvider;
    private Provider streamAnalyticsProvider;

    public FullScreenMessageViewModel_Factory(Provider<SymbolFeedAnalytics> analyticsProvider, Provider<StreamMessageAnalytics> streamAnalyticsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.streamAnalyticsProvider = streamAnalyticsProvider;
    }

    public static FullScreenMessageViewModel_Factory create(Provider<SymbolFeedAnalytics> analyticsProvider, Provider<StreamMessageAnalytics> streamAnalyticsProvider) {
        return new FullScreenMessageViewModel_Factory(analyticsProvider, streamAnalyticsProvider);
    }

    /**
     * Takes ready instances instead of providers and calls the constructor in the same argument
     * order.
     */
    public static FullScreenMessageViewModel newInstance(SymbolFeedAnalytics symbolFeedAnalytics, StreamMessageAnalytics streamMessageAnalytics) {
        return new FullScreenMessageViewModel(symbolFeedAnalytics, streamMessageAnalytics);
    }

    @Override // javax.inject.Provider
    public FullScreenMessageViewModel get() {
        // Arguments are fetched left to right, feed analytics first, and each call builds a new
        // view model from the values the providers return at that moment.
        return newInstance((SymbolFeedAnalytics) this.analyticsProvider.get(), (StreamMessageAnalytics) this.streamAnalyticsProvider.get());
    }
}
