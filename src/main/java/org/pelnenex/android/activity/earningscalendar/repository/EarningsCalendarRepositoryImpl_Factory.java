/*
 * Builds an EarningsCalendarRepositoryImpl for the Dagger graph. Each get() asks the service
 * provider for an instance and hands it to newInstance, which calls the constructor. Nothing is
 * cached here, so every call returns a new repository object.
 */
package org.pelnenex.android.activity.earningscalendar.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.earningscalendar.service.EarningsCalendarServiceV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarRepositoryImpl_Factory implements Factory<EarningsCalendarRepositoryImpl> {
   private final Provider<EarningsCalendarServiceV2> serviceProvider;

   public EarningsCalendarRepositoryImpl_Factory(Provider<EarningsCalendarServiceV2> serviceProvider) {
      this.serviceProvider = serviceProvider;
  }

  /**
   * Lets callers build the repository from a service they already hold, without going through a
   * provider.
   */
  public static EarningsCalendarRepositoryImpl newInstance(
      EarningsCalendarServiceV2 service) {
    return new EarningsCalendarRepositoryImpl(service);
   }

  @Override
   public EarningsCalendarRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }
}
