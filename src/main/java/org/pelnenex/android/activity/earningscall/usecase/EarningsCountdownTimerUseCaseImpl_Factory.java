/*
 * Supplies EarningsCountdownTimerUseCaseImpl objects, which depend only on an
 * EarningsCallDomainMapper. get() reads the mapper from its provider and passes it to the static
 * newInstance for construction.
 */
package org.pelnenex.android.activity.earningscall.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCountdownTimerUseCaseImpl_Factory implements Factory<EarningsCountdownTimerUseCaseImpl> {
  private Provider<EarningsCallDomainMapper> domainMapperProvider;

  // With no static create() here, this public constructor is how the factory is obtained.
  public EarningsCountdownTimerUseCaseImpl_Factory(
      Provider<EarningsCallDomainMapper> domainMapperProvider) {
    this.domainMapperProvider = domainMapperProvider;
  }

  @Override
  public EarningsCountdownTimerUseCaseImpl get() {
    // The mapper is resolved on every call, and a new use case is returned each time.
    return newInstance(domainMapperProvider.get());
  }

  public static EarningsCountdownTimerUseCaseImpl newInstance(
      EarningsCallDomainMapper domainMapper) {
    return new EarningsCountdownTimerUseCaseImpl(domainMapper);
  }
}
