/*
 * Dagger factory for EarningsService. get takes a Retrofit builder from a dagger.internal.Provider
 * and has the module build the service through the static provideEarningsService, which rejects a
 * null result.
 */
package org.pelnenex.android.activity.symbol.earnings.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.earnings.service.EarningsService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsNetworkModule_ProvideEarningsServiceFactory implements Factory<EarningsService> {
  private EarningsNetworkModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  @Override
  public EarningsService get() {
    // A builder is taken from the provider on every call and handed to the module method.
    return provideEarningsService(module, retrofitBuilderProvider.get());
  }

  /**
   * Static path that takes the module and builder directly; it throws a NullPointerException if
   * provideEarningsService returns null.
   */
  public static EarningsService provideEarningsService(EarningsNetworkModule module,
      Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(module.provideEarningsService(retrofitBuilder));
  }
}
