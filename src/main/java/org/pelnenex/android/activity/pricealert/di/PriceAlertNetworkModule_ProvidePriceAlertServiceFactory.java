/*
 * Produces the PriceAlertService for Dagger under the PriceAlertsRetrofitBuilder qualifier: get
 * takes a Retrofit.Builder from the provider and delegates to the module instance.
 */
package org.pelnenex.android.activity.pricealert.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.pricealert.service.PriceAlertService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("org.pelnenex.android.activity.pricealert.di.PriceAlertsRetrofitBuilder")
@DaggerGenerated
public final class PriceAlertNetworkModule_ProvidePriceAlertServiceFactory implements Factory<PriceAlertService> {
  private PriceAlertNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  @Override
  public PriceAlertService get() {
    // The builder lookup and the module call both happen on every get; this factory keeps no
    // result of either.
    return providePriceAlertService(module, retrofitBuilderProvider.get());
  }

  /**
   * The module builds the service from the given builder, and the result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static PriceAlertService providePriceAlertService(PriceAlertNetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.providePriceAlertService(retrofitBuilder));
  }
}
