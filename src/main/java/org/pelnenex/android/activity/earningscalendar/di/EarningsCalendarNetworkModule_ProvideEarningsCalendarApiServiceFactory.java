/*
 * Supplies the earnings-calendar service to the Dagger graph. Each get() asks its provider for a
 * Retrofit.Builder and passes it, together with the module captured at construction, to the static
 * helper, which calls the module's own provide method.
 */
package org.pelnenex.android.activity.earningscalendar.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.service.EarningsCalendarServiceV2;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarNetworkModule_ProvideEarningsCalendarApiServiceFactory implements Factory<EarningsCalendarServiceV2> {
   /**
    * Module instance whose provideEarningsCalendarApiService method builds the service; it is held
    * for the factory's lifetime and reused on every get().
    */
   private final EarningsCalendarNetworkModule module;

   private final Provider<Retrofit.Builder> retrofitBuilderProvider;

   public EarningsCalendarNetworkModule_ProvideEarningsCalendarApiServiceFactory(
      EarningsCalendarNetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider) {
      this.module = module;

      this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static EarningsCalendarServiceV2 provideEarningsCalendarApiService(
      EarningsCalendarNetworkModule instance, Retrofit.Builder retrofitBuilder) {
    // checkNotNullFromProvides makes a null from the module's provide method fail here instead of
    // being injected. The cast narrows the result to the service type.
    return (EarningsCalendarServiceV2) Preconditions.checkNotNullFromProvides(instance.provideEarningsCalendarApiService(retrofitBuilder));
   }

  @Override
   public EarningsCalendarServiceV2 get() {
    return provideEarningsCalendarApiService(module, retrofitBuilderProvider.get());
  }
}
