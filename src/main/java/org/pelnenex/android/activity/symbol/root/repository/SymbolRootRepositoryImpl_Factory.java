/*
 * Produces SymbolRootRepositoryImpl instances from a SymbolService and a FeatureFlagManagerV2,
 * both resolved from providers at the moment get() is called, with a new repository built each
 * time.
 */
package org.pelnenex.android.activity.symbol.root.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.market.service.SymbolService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SymbolRootRepositoryImpl_Factory implements Factory<SymbolRootRepositoryImpl> {
  private final Provider<SymbolService> serviceProvider;

  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  // Only stores the providers; nothing is resolved here, so building the factory does not require
  // either dependency to exist yet.
  public SymbolRootRepositoryImpl_Factory(Provider<SymbolService> serviceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public SymbolRootRepositoryImpl get() {
    return newInstance(serviceProvider.get(), featureFlagManagerProvider.get());
  }

  // Takes the dependencies in the constructor's order, service first and flag manager second.
  public static SymbolRootRepositoryImpl newInstance(SymbolService service,
      FeatureFlagManagerV2 featureFlagManager) {
    return new SymbolRootRepositoryImpl(service, featureFlagManager);
  }
}
