/*
 * Dagger factory for CryptoDataDetailsRepositoryImpl, holding one provider per constructor
 * argument: the quotes API service and the feature-flag manager. create only stores the providers,
 * and nothing is resolved until get.
 */
package org.pelnenex.android.activity.symbol.crypto.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoDataDetailsRepositoryImpl_Factory implements Factory<CryptoDataDetailsRepositoryImpl> {
  private Provider<QuotesApiServiceV2> quotesApiServiceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public CryptoDataDetailsRepositoryImpl_Factory(Provider<QuotesApiServiceV2> quotesApiServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.quotesApiServiceProvider = quotesApiServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public CryptoDataDetailsRepositoryImpl get() {
    // Each call resolves both providers, service first, and passes the results to newInstance, so
    // every get yields a separate repository object.
    return newInstance(quotesApiServiceProvider.get(), featureFlagManagerProvider.get());
  }

  public static CryptoDataDetailsRepositoryImpl_Factory create(
      Provider<QuotesApiServiceV2> quotesApiServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new CryptoDataDetailsRepositoryImpl_Factory(quotesApiServiceProvider, featureFlagManagerProvider);
  }

  /**
   * Argument order matches the repository constructor. get and direct callers both go through this
   * single construction path.
   */
  public static CryptoDataDetailsRepositoryImpl newInstance(QuotesApiServiceV2 quotesApiService,
      FeatureFlagManagerV2 featureFlagManager) {
    return new CryptoDataDetailsRepositoryImpl(quotesApiService, featureFlagManager);
  }
}
