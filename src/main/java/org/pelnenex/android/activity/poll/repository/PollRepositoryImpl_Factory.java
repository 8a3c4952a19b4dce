/*
 * Dagger factory for PollRepositoryImpl. get() asks the PollService provider for a service and
 * passes it to newInstance, so each call yields a fresh repository wrapping whatever service the
 * provider returns.
 */
package org.pelnenex.android.activity.poll.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.poll.service.PollService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollRepositoryImpl_Factory implements Factory<PollRepositoryImpl> {
  private Provider<PollService> serviceProvider;

  @Override
  public PollRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static PollRepositoryImpl newInstance(PollService service) {
    return new PollRepositoryImpl(service);
  }
}
