/*
 * Constructs CompetitionUseCaseImpl for Dagger from three providers: the competition repository, a
 * network state handler and a competition mapper. The constructor stores all three. Each get call
 * resolves them and forwards them to newInstance, which calls the use case constructor.
 */
package org.pelnenex.android.activity.competition.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.competition.repository.CompetitionRepository;
import org.pelnenex.android.activity.competition.util.CompetitionMapper;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionUseCaseImpl_Factory implements Factory<CompetitionUseCaseImpl> {
  private Provider<CompetitionRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<CompetitionMapper> mapperProvider;

  public CompetitionUseCaseImpl_Factory(Provider<CompetitionRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<CompetitionMapper> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CompetitionUseCaseImpl get() {
    // Providers are resolved from left to right, in the order newInstance and the use case
    // constructor expect: repository, then network state handler, then mapper.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), mapperProvider.get());
  }

  public static CompetitionUseCaseImpl newInstance(CompetitionRepository repository,
      NetworkStateHandler networkStateHandler, CompetitionMapper mapper) {
    return new CompetitionUseCaseImpl(repository, networkStateHandler, mapper);
  }
}
