/*
 * Builds a SearchRepositoryImpl from a SearchService and a FeatureFlagManagerV2. get() resolves
 * both providers at call time and delegates to newInstance, which calls the constructor; no
 * instance is kept between calls.
 */
package org.pelnenex.android.activity.search.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.search.service.SearchService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchService> searchServiceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The service is fetched before the feature flag manager, matching the constructor's parameter
    // order.
    return newInstance(searchServiceProvider.get(), featureFlagManagerProvider.get());
  }

  public static SearchRepositoryImpl newInstance(SearchService searchService,
      FeatureFlagManagerV2 featureFlagManager) {
    return new SearchRepositoryImpl(searchService, featureFlagManager);
  }
}
