/*
 * Dagger factory for AdvancedSearchUseCaseImpl. The use case depends on a repository, a mapper,
 * two feature-flag sources, an entitlements manager and a network-state handler. get resolves each
 * of the six providers in constructor order and passes the results to newInstance, which calls the
 * constructor. Nothing is cached, so each get builds a new use case.
 */
package org.pelnenex.android.activity.advancedsearch.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.advancedsearch.mapper.AdvancedSearchMapper;
import org.pelnenex.android.activity.advancedsearch.repository.AdvancedSearchRepository;
import org.pelnenex.android.activity.entitlements.manager.EntitlementsManager;
import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchUseCaseImpl_Factory implements Factory<AdvancedSearchUseCaseImpl> {
  private Provider<AdvancedSearchRepository> repositoryProvider;

  private Provider<AdvancedSearchMapper> mapperProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  private Provider<StreamMessageFeatureFlagRepository> streamMessageFeatureFlagRepositoryProvider;

  private Provider<EntitlementsManager> entitlementsManagerProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  @Override
  public AdvancedSearchUseCaseImpl get() {
    // Every dependency is requested again on each call, so any reuse of instances depends on the
    // providers, not on this factory.
    return newInstance(repositoryProvider.get(), mapperProvider.get(), featureFlagManagerProvider.get(), streamMessageFeatureFlagRepositoryProvider.get(), entitlementsManagerProvider.get(), networkStateHandlerProvider.get());
  }

  /**
   * Builds the use case from instances already in hand, bypassing the providers; the argument
   * order must match the constructor's.
   */
  public static AdvancedSearchUseCaseImpl newInstance(AdvancedSearchRepository repository,
      AdvancedSearchMapper mapper, FeatureFlagManagerV2 featureFlagManager,
      StreamMessageFeatureFlagRepository streamMessageFeatureFlagRepository,
      EntitlementsManager entitlementsManager, NetworkStateHandler networkStateHandler) {
    return new AdvancedSearchUseCaseImpl(repository, mapper, featureFlagManager, streamMessageFeatureFlagRepository, entitlementsManager, networkStateHandler);
  }
}
