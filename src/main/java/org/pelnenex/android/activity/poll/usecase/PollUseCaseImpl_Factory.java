/*
 * Dagger factory that wires PollUseCaseImpl to five collaborators: the poll repository, a
 * stream-message feature flag repository, a network state handler, a GeneralUtilsV2 helper and a
 * poll mapper. Providers arrive through create or the constructor and are held for the factory's
 * life. get() pulls one object from each provider and passes them to newInstance, which calls the
 * constructor.
 */
package org.pelnenex.android.activity.poll.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.poll.mapper.PollMapper;
import org.pelnenex.android.activity.poll.repository.PollRepository;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollUseCaseImpl_Factory implements Factory<PollUseCaseImpl> {
  private Provider<PollRepository> repositoryProvider;

  private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<GeneralUtilsV2> utilsProvider;

  private Provider<PollMapper> mapperProvider;

  /**
   * Only keeps the providers; resolving them here would build the dependencies before any use case
   * is requested.
   */
  public PollUseCaseImpl_Factory(Provider<PollRepository> repositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<GeneralUtilsV2> utilsProvider,
      Provider<PollMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    this.handlerProvider = handlerProvider;
    this.utilsProvider = utilsProvider;
    this.mapperProvider = mapperProvider;
  }

  public static PollUseCaseImpl_Factory create(Provider<PollRepository> repositoryProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider,
      Provider<NetworkStateHandler> handlerProvider, Provider<GeneralUtilsV2> utilsProvider,
      Provider<PollMapper> mapperProvider) {
    return new PollUseCaseImpl_Factory(repositoryProvider, featureFlagRepositoryProvider, handlerProvider, utilsProvider, mapperProvider);
  }

  @Override
  public PollUseCaseImpl get() {
    // The argument order follows the constructor. Every parameter has a distinct type, so a
    // mismatch fails to compile, but any reordering of the constructor must be mirrored here and
    // in newInstance.
    return newInstance(repositoryProvider.get(), featureFlagRepositoryProvider.get(), handlerProvider.get(), utilsProvider.get(), mapperProvider.get());
  }

  /**
   * Direct construction path that skips the providers, for cases where every dependency is already
   * in hand.
   */
  public static PollUseCaseImpl newInstance(PollRepository repository,
      StreamMessageFeatureFlagRepository featureFlagRepository, NetworkStateHandler handler,
      GeneralUtilsV2 utils, PollMapper mapper) {
    return new PollUseCaseImpl(repository, featureFlagRepository, handler, utils, mapper);
  }
}
