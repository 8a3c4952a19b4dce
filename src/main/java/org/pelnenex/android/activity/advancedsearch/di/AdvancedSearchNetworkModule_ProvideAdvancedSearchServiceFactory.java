/*
 * Turns AdvancedSearchNetworkModule's service method into a Factory. get() takes a
 * Retrofit.Builder from its provider and passes it, together with the stored module instance, to
 * the static provideAdvancedSearchService, which calls the module's own method.
 */
package org.pelnenex.android.activity.advancedsearch.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.advancedsearch.service.AdvancedSearchService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchNetworkModule_ProvideAdvancedSearchServiceFactory implements Factory<AdvancedSearchService> {
  private AdvancedSearchNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  @Override
  public AdvancedSearchService get() {
    return provideAdvancedSearchService(module, retrofitBuilderProvider.get());
  }

  public static AdvancedSearchService provideAdvancedSearchService(
      AdvancedSearchNetworkModule module, Retrofit.Builder builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service fails here rather than at first use.
    return Preconditions.checkNotNullFromProvides(module.provideAdvancedSearchService(builder));
  }
}
