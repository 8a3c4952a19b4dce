/*
 * Builds SymbolChartRepositoryImpl objects from a quotes API service provider and a feature-flag
 * manager provider. The constructor or create() stores the providers. get() resolves both, service
 * first, and forwards them to newInstance(), which calls the repository constructor.
 */
package org.pelnenex.android.activity.symbol.feed.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolChartRepositoryImpl_Factory implements Factory<SymbolChartRepositoryImpl> {
  private Provider<QuotesApiServiceV2> quotesApiServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  // Only stores the providers; nothing is resolved here, so creating the factory does not obtain a
  // quotes service.
  public SymbolChartRepositoryImpl_Factory(Provider<QuotesApiServiceV2> quotesApiServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.quotesApiServiceProvider = quotesApiServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  // Returns a new repository on every call, built from whatever the two providers supply at that
  // moment.
  @Override
  public SymbolChartRepositoryImpl get() {
    return newInstance(quotesApiServiceProvider.get(), featureFlagManagerProvider.get());
  }

  public static SymbolChartRepositoryImpl_Factory create(
      Provider<QuotesApiServiceV2> quotesApiServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new SymbolChartRepositoryImpl_Factory(
        quotesApiServiceProvider,
        featureFlagManagerProvider);
  }

  // Direct constructor path that takes instances already resolved.
  public static SymbolChartRepositoryImpl newInstance(QuotesApiServiceV2 quotesApiServiceV2,
      FeatureFlagManagerV2 featureFlagManagerV2) {
    return new SymbolChartRepositoryImpl(quotesApiServiceV2, featureFlagManagerV2);
  }
}
