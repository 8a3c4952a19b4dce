/*
 * Supplies EarningsCallTranscriptRepositoryImpl objects backed by an
 * EarningsCallTranscriptService. get() reads the service from its provider and passes it to the
 * static newInstance, which constructs the repository.
 */
package org.pelnenex.android.activity.earningscall.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.service.EarningsCallTranscriptService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallTranscriptRepositoryImpl_Factory implements Factory<EarningsCallTranscriptRepositoryImpl> {
  private Provider<EarningsCallTranscriptService> serviceProvider;

  // The constructor is private, so instances come only from create().
  private EarningsCallTranscriptRepositoryImpl_Factory(
      Provider<EarningsCallTranscriptService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static EarningsCallTranscriptRepositoryImpl_Factory create(
      Provider<EarningsCallTranscriptService> serviceProvider) {
    return new EarningsCallTranscriptRepositoryImpl_Factory(serviceProvider);
  }

  @Override
  public EarningsCallTranscriptRepositoryImpl get() {
    // The service is resolved on each call, and a new repository is returned every time.
    return newInstance(serviceProvider.get());
  }

  public static EarningsCallTranscriptRepositoryImpl newInstance(
      EarningsCallTranscriptService service) {
    return new EarningsCallTranscriptRepositoryImpl(service);
  }
}
