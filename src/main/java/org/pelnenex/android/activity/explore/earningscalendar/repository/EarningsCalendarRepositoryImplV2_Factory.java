/*
 * Builds EarningsCalendarRepositoryImplV2 objects from three providers: the earnings calendar
 * service, the feature flag manager and the calendar mapper. create() stores the providers in a
 * new factory. Each get() asks all three for a value in constructor order (service, flags, mapper)
 * and passes them to newInstance(), which calls the repository constructor. The factory keeps no
 * built repository, so any sharing comes from the providers or the component's scope.
 */
package org.pelnenex.android.activity.explore.earningscalendar.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.earningscalendar.EarningsCalendarServiceV2;
import org.pelnenex.android.activity.explore.earningscalendar.mapper.XigniteToCalendarV2Mapper;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarRepositoryImplV2_Factory implements Factory<EarningsCalendarRepositoryImplV2> {
  private Provider<EarningsCalendarServiceV2> serviceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<XigniteToCalendarV2Mapper> mapperProvider;

  public EarningsCalendarRepositoryImplV2_Factory(
      Provider<EarningsCalendarServiceV2> serviceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<XigniteToCalendarV2Mapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EarningsCalendarRepositoryImplV2 get() {
    // The providers are queried left to right on every call, so each get() returns a new
    // repository, while the service, flag manager and mapper may be new or shared depending on
    // their providers.
    return newInstance(serviceProvider.get(), featureFlagManagerProvider.get(), mapperProvider.get());
  }

  public static EarningsCalendarRepositoryImplV2_Factory create(
      Provider<EarningsCalendarServiceV2> serviceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider,
      Provider<XigniteToCalendarV2Mapper> mapperProvider) {
    return new EarningsCalendarRepositoryImplV2_Factory(serviceProvider, featureFlagManagerProvider, mapperProvider);
  }

  /**
   * Static path for building a repository from ready values without going through providers.
   */
  public static EarningsCalendarRepositoryImplV2 newInstance(EarningsCalendarServiceV2 service,
      FeatureFlagManagerV2 featureFlagManager, XigniteToCalendarV2Mapper mapper) {
    return new EarningsCalendarRepositoryImplV2(service, featureFlagManager, mapper);
  }
}
