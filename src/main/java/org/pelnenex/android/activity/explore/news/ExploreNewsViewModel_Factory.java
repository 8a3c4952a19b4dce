/*
 * Builds ExploreNewsViewModel objects from a NewsPagingRepo provider and a NewsAnalytics provider.
 * create and the constructor only store the providers. get asks each provider for a value at call
 * time and passes both to newInstance, which just runs the constructor and can also be called
 * directly with ready objects.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.news.analytics.NewsAnalytics;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExploreNewsViewModel_Factory implements Factory<ExploreNewsViewModel> {
  private Provider<NewsPagingRepo> repoProvider;

  private Provider<NewsAnalytics> analyticsProvider;

  public ExploreNewsViewModel_Factory(Provider<NewsPagingRepo> repoProvider,
      Provider<NewsAnalytics> analyticsProvider) {
    this.repoProvider = repoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ExploreNewsViewModel_Factory create(Provider<NewsPagingRepo> repoProvider,
      Provider<NewsAnalytics> analyticsProvider) {
    return new ExploreNewsViewModel_Factory(repoProvider, analyticsProvider);
  }

  /**
   * Each call resolves both providers again, so whether two view models share one repo depends on
   * how that provider is scoped, not on this factory.
   */
  @Override
  public ExploreNewsViewModel get() {
    return newInstance(repoProvider.get(), analyticsProvider.get());
  }

  public static ExploreNewsViewModel newInstance(NewsPagingRepo repo, NewsAnalytics analytics) {
    return new ExploreNewsViewModel(repo, analytics);
  }
}
