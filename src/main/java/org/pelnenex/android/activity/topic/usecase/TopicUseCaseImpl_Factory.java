/*
 * Creates TopicUseCaseImpl for Dagger from four dependencies: a NetworkStateHandler, a
 * TopicRepository, a SymbolFeedsMapper and a StreamMessageFeatureFlagRepository. create wraps the
 * four providers in a factory. Each get() call asks every provider for a value and passes them, in
 * constructor order, to newInstance. Nothing is cached here, so whether repeated get() calls share
 * objects depends on how the providers are scoped.
 */
package org.pelnenex.android.activity.topic.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;
import org.pelnenex.android.activity.symbol.feed.repository.StreamMessageFeatureFlagRepository;
import org.pelnenex.android.activity.topic.repository.TopicRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopicUseCaseImpl_Factory implements Factory<TopicUseCaseImpl> {
  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<TopicRepository> repositoryProvider;

  private Provider<SymbolFeedsMapper> mapperProvider;

  private Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider;

  public TopicUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<TopicRepository> repositoryProvider, Provider<SymbolFeedsMapper> mapperProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider) {
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  public static TopicUseCaseImpl_Factory create(Provider<NetworkStateHandler> handlerProvider,
      Provider<TopicRepository> repositoryProvider, Provider<SymbolFeedsMapper> mapperProvider,
      Provider<StreamMessageFeatureFlagRepository> featureFlagRepositoryProvider) {
    // create only stores the providers; no dependency is resolved until get() runs.
    return new TopicUseCaseImpl_Factory(handlerProvider, repositoryProvider, mapperProvider, featureFlagRepositoryProvider);
  }

  @Override
  public TopicUseCaseImpl get() {
    // All four parameter types differ, so passing the values in the wrong order would fail to
    // compile rather than wire dependencies wrongly.
    return newInstance(handlerProvider.get(), repositoryProvider.get(), mapperProvider.get(), featureFlagRepositoryProvider.get());
  }

  public static TopicUseCaseImpl newInstance(NetworkStateHandler handler,
      TopicRepository repository, SymbolFeedsMapper mapper,
      StreamMessageFeatureFlagRepository featureFlagRepository) {
    return new TopicUseCaseImpl(handler, repository, mapper, featureFlagRepository);
  }
}
