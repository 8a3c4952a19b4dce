/*
 * Supplies a MarketHoursService by pulling a Retrofit.Builder from its provider and passing it to
 * the module's provideMarketHoursService. get() and outside callers both go through the static
 * helper, which refuses a null result.
 */
package org.pelnenex.android.activity.markethours.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.markethours.service.MarketHoursService;

import retrofit2.Retrofit;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MarketHoursNetworkModule_ProvideMarketHoursServiceFactory implements Factory<MarketHoursService> {
  private MarketHoursNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  @Override
  public MarketHoursService get() {
    return provideMarketHoursService(module, builderProvider.get());
  }

  public static MarketHoursService provideMarketHoursService(MarketHoursNetworkModule instance,
      Retrofit.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketHoursService(builder));
  }
}
