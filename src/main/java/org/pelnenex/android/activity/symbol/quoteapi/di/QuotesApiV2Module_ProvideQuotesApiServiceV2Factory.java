/*
 * Supplies QuotesApiServiceV2 to the dependency graph. get() takes a Retrofit.Builder from
 * builderProvider and passes it, with the module, to the static provideQuotesApiServiceV2, which
 * calls the module's own method.
 */
package org.pelnenex.android.activity.symbol.quoteapi.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.quoteapi.service.QuotesApiServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuotesApiV2Module_ProvideQuotesApiServiceV2Factory implements Factory<QuotesApiServiceV2> {
  private QuotesApiV2Module module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public QuotesApiServiceV2 get() {
    // Nothing is cached here, so each call asks the module again and returns whatever it builds.
    return provideQuotesApiServiceV2(module, builderProvider.get());
  }

  /**
   * A null result throws NullPointerException instead of being returned.
   */
  public static QuotesApiServiceV2 provideQuotesApiServiceV2(QuotesApiV2Module instance,
      Retrofit.Builder builder) {
    // The service is built from the Retrofit.Builder passed in. The module's result goes through
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideQuotesApiServiceV2(builder));
  }
}
