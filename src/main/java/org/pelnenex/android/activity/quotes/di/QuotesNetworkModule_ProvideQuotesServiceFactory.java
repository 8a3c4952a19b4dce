/*
 * Produces the QuotesService for dependency injection by handing a Retrofit builder to the
 * module's provideQuotesService method. The module instance is fixed when the factory is built,
 * while the builder is fetched from its provider on each get. A null result from the module is
 * rejected with an exception rather than returned.
 */
package org.pelnenex.android.activity.quotes.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.interfaces.QuotesService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotesNetworkModule_ProvideQuotesServiceFactory implements Factory<QuotesService> {
  private QuotesNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public QuotesNetworkModule_ProvideQuotesServiceFactory(QuotesNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * This is the static equivalent of the constructor; it stores the same two references.
   */
  public static QuotesNetworkModule_ProvideQuotesServiceFactory create(QuotesNetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new QuotesNetworkModule_ProvideQuotesServiceFactory(module, builderProvider);
  }

  @Override
  public QuotesService get() {
    // Each get asks the module again, so this factory on its own does not cache the service.
    return provideQuotesService(module, builderProvider.get());
  }

  public static QuotesService provideQuotesService(QuotesNetworkModule instance,
      Retrofit.Builder builder) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesService(builder));
  }
}
