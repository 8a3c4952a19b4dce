/*
 * Produces the PriceAlertTokenService for Dagger under the same PriceAlertsRetrofitBuilder
 * qualifier as the price alert service factory: get fetches a Retrofit.Builder from its provider
 * and hands it to the token module.
 */
package org.pelnenex.android.activity.pricealert.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertTokenService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.pricealert.di.PriceAlertsRetrofitBuilder")
@DaggerGenerated
public final class PriceAlertsTokenNetworkModule_ProvidePriceAlertTokenServiceFactory implements Factory<PriceAlertTokenService> {
  private PriceAlertsTokenNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  @Override
  public PriceAlertTokenService get() {
    // The builder is fetched and the module is invoked on each get; this factory keeps no result,
    // so any sharing of the service must come from an enclosing scope.
    return providePriceAlertTokenService(module, retrofitBuilderProvider.get());
  }

  /**
   * The module builds the token service from the given builder, and the result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static PriceAlertTokenService providePriceAlertTokenService(PriceAlertsTokenNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePriceAlertTokenService(retrofitBuilder));
  }
}
