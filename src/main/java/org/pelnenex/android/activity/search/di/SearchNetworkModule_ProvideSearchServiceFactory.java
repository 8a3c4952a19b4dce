/*
 * Supplies the SearchService binding by taking a Retrofit.Builder from its provider on each get()
 * and passing it to the module's provideSearchService method. The static helper lets callers build
 * the service without a factory instance.
 */
package org.pelnenex.android.activity.search.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.search.service.SearchService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchNetworkModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final SearchNetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public SearchNetworkModule_ProvideSearchServiceFactory(SearchNetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SearchService get() {
    return provideSearchService(module, retrofitBuilderProvider.get());
  }

  public static SearchService provideSearchService(SearchNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // Throws if the module returns null, so consumers of SearchService never receive null through
    // this path.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchService(retrofitBuilder));
  }
}
