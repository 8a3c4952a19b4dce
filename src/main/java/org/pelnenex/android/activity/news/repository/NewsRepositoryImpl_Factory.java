/*
 * Builds NewsRepositoryImpl from two news API services and a FeatureFlagManagerV2. create captures
 * three providers. get() resolves them and passes the results to newInstance, which calls the
 * constructor. Both service versions are handed over together on every build, so the repository
 * receives them side by side and no choice between them is made here.
 */
package org.pelnenex.android.activity.news.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.news.service.NewsApiService;
import org.pelnenex.android.activity.news.service.NewsApiServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsRepositoryImpl_Factory implements Factory<NewsRepositoryImpl> {
  private Provider<NewsApiService> newsApiServiceProvider;

  private Provider<NewsApiServiceV2> newsApiServiceV2Provider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public NewsRepositoryImpl_Factory(Provider<NewsApiService> newsApiServiceProvider,
      Provider<NewsApiServiceV2> newsApiServiceV2Provider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.newsApiServiceProvider = newsApiServiceProvider;
    this.newsApiServiceV2Provider = newsApiServiceV2Provider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public NewsRepositoryImpl get() {
    // Providers are queried left to right: the first service, then the V2 service, then the
    // feature flag manager. Each call returns a new repository.
    return newInstance(newsApiServiceProvider.get(), newsApiServiceV2Provider.get(), featureFlagManagerProvider.get());
  }

  public static NewsRepositoryImpl_Factory create(Provider<NewsApiService> newsApiServiceProvider,
      Provider<NewsApiServiceV2> newsApiServiceV2Provider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new NewsRepositoryImpl_Factory(newsApiServiceProvider, newsApiServiceV2Provider, featureFlagManagerProvider);
  }

  /**
   * Parameter order must match the constructor exactly; the two service parameters differ only in
   * type.
   */
  public static NewsRepositoryImpl newInstance(NewsApiService newsApiService,
      NewsApiServiceV2 newsApiServiceV2, FeatureFlagManagerV2 featureFlagManager) {
    return new NewsRepositoryImpl(newsApiService, newsApiServiceV2, featureFlagManager);
  }
}
