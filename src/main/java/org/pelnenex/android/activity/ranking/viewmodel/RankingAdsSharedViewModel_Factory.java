/*
 * Creates RankingAdsSharedViewModel instances from a single provider of the native ad use case.
 * get resolves that provider and forwards the value to newInstance, which calls the constructor,
 * so each call yields a new view model.
 */
package org.pelnenex.android.activity.ranking.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ranking.usecase.RankingNativeAdUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingAdsSharedViewModel_Factory implements Factory<RankingAdsSharedViewModel> {
  /**
   * The only dependency; it is typed by the use case interface, so whichever implementation the
   * graph binds is the one injected.
   */
  private Provider<RankingNativeAdUseCase> rankingNativeAdUseCaseProvider;

  public RankingAdsSharedViewModel_Factory(
      Provider<RankingNativeAdUseCase> rankingNativeAdUseCaseProvider) {
    this.rankingNativeAdUseCaseProvider = rankingNativeAdUseCaseProvider;
  }

  @Override
  public RankingAdsSharedViewModel get() {
    return newInstance(rankingNativeAdUseCaseProvider.get());
  }

  public static RankingAdsSharedViewModel_Factory create(
      Provider<RankingNativeAdUseCase> rankingNativeAdUseCaseProvider) {
    return new RankingAdsSharedViewModel_Factory(rankingNativeAdUseCaseProvider);
  }

  public static RankingAdsSharedViewModel newInstance(RankingNativeAdUseCase rankingNativeAdUseCase) {
    return new RankingAdsSharedViewModel(rankingNativeAdUseCase);
  }
}
