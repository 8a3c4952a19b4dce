/*
 * Builds NewsPagingRepoImpl from a NewsUseCase provider. get resolves the provider on each call
 * and hands the result to newInstance, which only runs the constructor; create wraps a provider in
 * a new factory.
 */
package org.pelnenex.android.activity.explore.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.news.usecase.NewsUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsPagingRepoImpl_Factory implements Factory<NewsPagingRepoImpl> {
  private Provider<NewsUseCase> newsUseCaseProvider;

  public NewsPagingRepoImpl_Factory(Provider<NewsUseCase> newsUseCaseProvider) {
    this.newsUseCaseProvider = newsUseCaseProvider;
  }

  /**
   * Two get calls ask the provider twice; whether both repos hold the same use case depends on
   * that provider's scope.
   */
  @Override
  public NewsPagingRepoImpl get() {
    return newInstance(newsUseCaseProvider.get());
  }

  public static NewsPagingRepoImpl_Factory create(Provider<NewsUseCase> newsUseCaseProvider) {
    return new NewsPagingRepoImpl_Factory(newsUseCaseProvider);
  }

  public static NewsPagingRepoImpl newInstance(NewsUseCase newsUseCase) {
    return new NewsPagingRepoImpl(newsUseCase);
  }
}
