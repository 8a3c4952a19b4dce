/*
 * Supplies IndexViewModel instances: each get() resolves an IndexUseCase from its provider and
 * hands it to the IndexViewModel constructor.
 */
package org.pelnenex.android.activity.home.customviews.indexview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.home.customviews.indexview.usecase.IndexUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IndexViewModel_Factory implements Factory<IndexViewModel> {
  private Provider<IndexUseCase> indexUseCaseProvider;

  public IndexViewModel_Factory(Provider<IndexUseCase> indexUseCaseProvider) {
    this.indexUseCaseProvider = indexUseCaseProvider;
  }

  @Override
  public IndexViewModel get() {
    // The use case is requested again on every call, so whether view models share one depends on
    // the provider.
    return newInstance(indexUseCaseProvider.get());
  }

  public static IndexViewModel_Factory create(Provider<IndexUseCase> indexUseCaseProvider) {
    return new IndexViewModel_Factory(indexUseCaseProvider);
  }

  /**
   * Builds the view model from a supplied use case without consulting any provider.
   */
  public static IndexViewModel newInstance(IndexUseCase indexUseCase) {
    return new IndexViewModel(indexUseCase);
  }
}
