/*
 * Builds NewsViewModelV2 instances for injection. Five providers are stored when the factory is
 * created. Each get() call takes one value from every provider and passes them to newInstance,
 * which calls the view model constructor. The argument order in create, the constructor, get and
 * newInstance must match the NewsViewModelV2 constructor's parameter order.
 */
package org.pelnenex.android.activity.news.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.explore.news.NewsPagingRepo;
import org.pelnenex.android.activity.news.analytics.NewsAnalytics;
import org.pelnenex.android.activity.news.usecase.NewsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsViewModelV2_Factory implements Factory<NewsViewModelV2> {
  /**
   * Providers are held instead of values, so each get() asks every provider again. Whether that
   * returns a new object or a shared one depends on the provider.
   */
  private Provider<NewsUseCase> useCaseProvider;

  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<NewsAnalytics> analyticsProvider;

  private Provider<NewsPagingRepo> pagingRepoProvider;

  private Provider<SavedStateHandle> savedStateHandleProvider;

  private NewsViewModelV2_Factory(Provider<NewsUseCase> useCaseProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<NewsAnalytics> analyticsProvider,
      Provider<NewsPagingRepo> pagingRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.generalUtilsProvider = generalUtilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.pagingRepoProvider = pagingRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Since the constructor is private, this is the only way to build the factory from outside. It
   * does not null-check any of the providers.
   */
  public static NewsViewModelV2_Factory create(Provider<NewsUseCase> useCaseProvider,
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<NewsAnalytics> analyticsProvider,
      Provider<NewsPagingRepo> pagingRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new NewsViewModelV2_Factory(useCaseProvider, generalUtilsProvider, analyticsProvider, pagingRepoProvider, savedStateHandleProvider);
  }

  @Override
  public NewsViewModelV2 get() {
    // The providers are read left to right: use case, general utils, analytics, paging repo, then
    // saved state handle. This matches newInstance's parameter order.
    return newInstance(useCaseProvider.get(), generalUtilsProvider.get(), analyticsProvider.get(), pagingRepoProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static, so a caller that already holds all five dependencies can build the view model without
   * a factory instance.
   */
  public static NewsViewModelV2 newInstance(NewsUseCase useCase, GeneralUtilsV2 generalUtils,
      NewsAnalytics analytics, NewsPagingRepo pagingRepo, SavedStateHandle savedStateHandle) {
    return new NewsViewModelV2(useCase, generalUtils, analytics, pagingRepo, savedStateHandle);
  }
}
