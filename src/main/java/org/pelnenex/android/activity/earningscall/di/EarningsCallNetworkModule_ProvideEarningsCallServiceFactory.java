/*
 * Supplies an EarningsCallService by asking EarningsCallNetworkModule to build it from a
 * Retrofit.Builder. The factory keeps the module and a builder provider. get() pulls a builder and
 * passes both to the static provideEarningsCallService, which callers holding a module and builder
 * can also call without a factory.
 */
package org.pelnenex.android.activity.earningscall.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.service.EarningsCallService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallNetworkModule_ProvideEarningsCallServiceFactory implements Factory<EarningsCallService> {
  // The module instance whose provideEarningsCallService method does the actual building.
  private EarningsCallNetworkModule module;

  private Provider<Retrofit.Builder> builderProvider;

  public EarningsCallNetworkModule_ProvideEarningsCallServiceFactory(
      EarningsCallNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static EarningsCallNetworkModule_ProvideEarningsCallServiceFactory create(
      EarningsCallNetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new EarningsCallNetworkModule_ProvideEarningsCallServiceFactory(module, builderProvider);
  }

  @Override
  public EarningsCallService get() {
    // The builder provider is read on every get(), so whether calls share one builder depends on
    // how that provider is bound.
    return provideEarningsCallService(module, builderProvider.get());
  }

  public static EarningsCallService provideEarningsCallService(EarningsCallNetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideEarningsCallService(builder));
  }
}
