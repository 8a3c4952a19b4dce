/*
 * Dagger factory that builds a LinkShortRepositoryImpl. The constructor keeps one provider for the
 * LinkShorteningApiService and one for the FeatureFlagManagerV2. Each get() resolves both
 * providers and hands the values to the static newInstance, which calls the repository
 * constructor.
 */
package org.pelnenex.android.activity.linkshort.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.linkshort.service.LinkShorteningApiService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkShortRepositoryImpl_Factory implements Factory<LinkShortRepositoryImpl> {
  private Provider<LinkShorteningApiService> serviceProvider;

  private Provider<FeatureFlagManagerV2> flagManagerProvider;

  public LinkShortRepositoryImpl_Factory(Provider<LinkShorteningApiService> serviceProvider,
      Provider<FeatureFlagManagerV2> flagManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.flagManagerProvider = flagManagerProvider;
  }

  @Override
  public LinkShortRepositoryImpl get() {
    // Both providers are asked again on every call, so whether two repositories share dependencies
    // depends on how those providers scope their values.
    return newInstance(serviceProvider.get(), flagManagerProvider.get());
  }

  public static LinkShortRepositoryImpl newInstance(LinkShorteningApiService service,
      FeatureFlagManagerV2 flagManager) {
    return new LinkShortRepositoryImpl(service, flagManager);
  }
}
