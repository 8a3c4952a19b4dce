/*
 * Builds CommunityUseCaseImpl for Dagger from a CommunityRepository, a NetworkStateHandler and a
 * CommunityThreadMapper. The three providers are stored at creation. Each get resolves all three
 * and passes them to newInstance, which calls the constructor, so every get returns a new use
 * case.
 */
package org.pelnenex.android.activity.streams.community.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.streams.community.mapper.CommunityThreadMapper;
import org.pelnenex.android.activity.streams.community.respository.CommunityRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunityUseCaseImpl_Factory implements Factory<CommunityUseCaseImpl> {
  private Provider<CommunityRepository> repositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<CommunityThreadMapper> mapperProvider;

  public CommunityUseCaseImpl_Factory(Provider<CommunityRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider,
      Provider<CommunityThreadMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.handlerProvider = handlerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CommunityUseCaseImpl get() {
    // Resolution order is repository, handler, mapper. newInstance passes the values by position,
    // so reordering here without changing the constructor would mismatch the parameters.
    return newInstance(repositoryProvider.get(), handlerProvider.get(), mapperProvider.get());
  }

  public static CommunityUseCaseImpl_Factory create(
      Provider<CommunityRepository> repositoryProvider,
      Provider<NetworkStateHandler> handlerProvider,
      Provider<CommunityThreadMapper> mapperProvider) {
    return new CommunityUseCaseImpl_Factory(repositoryProvider, handlerProvider, mapperProvider);
  }

  /**
   * Static construction path for callers that already hold the three dependencies and need no
   * providers.
   */
  public static CommunityUseCaseImpl newInstance(CommunityRepository repository,
      NetworkStateHandler handler, CommunityThreadMapper mapper) {
    return new CommunityUseCaseImpl(repository, handler, mapper);
  }
}
