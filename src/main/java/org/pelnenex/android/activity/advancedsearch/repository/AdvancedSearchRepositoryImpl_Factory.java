/*
 * Dagger factory that turns an AdvancedSearchService into a new AdvancedSearchRepositoryImpl. get
 * asks the stored provider for the service on every call and hands it to newInstance, so each get
 * builds a fresh repository.
 */
package org.pelnenex.android.activity.advancedsearch.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.advancedsearch.service.AdvancedSearchService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchRepositoryImpl_Factory implements Factory<AdvancedSearchRepositoryImpl> {
  private Provider<AdvancedSearchService> serviceProvider;

  private AdvancedSearchRepositoryImpl_Factory(Provider<AdvancedSearchService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it stores the
   * provider without calling it, and the service is resolved later, on each get.
   */
  public static AdvancedSearchRepositoryImpl_Factory create(
      Provider<AdvancedSearchService> serviceProvider) {
    return new AdvancedSearchRepositoryImpl_Factory(serviceProvider);
  }

  @Override
  public AdvancedSearchRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static AdvancedSearchRepositoryImpl newInstance(AdvancedSearchService service) {
    return new AdvancedSearchRepositoryImpl(service);
  }
}
