/*
 * Creates a SearchViewModel from a single SearchUseCase, which get() takes from its provider on
 * every call and passes through newInstance to the constructor.
 */
package org.pelnenex.android.activity.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.search.usecase.SearchUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchUseCase> searchUseCaseProvider;

  public SearchViewModel_Factory(Provider<SearchUseCase> searchUseCaseProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // No caching here: each call yields a new view model, and keeping it across configuration
    // changes is left to the ViewModel store.
    return newInstance(searchUseCaseProvider.get());
  }

  public static SearchViewModel newInstance(SearchUseCase searchUseCase) {
    return new SearchViewModel(searchUseCase);
  }
}
