/*
 * Assembles TopDiscussionUseCaseImpl from four dependencies: the featured messages repository, the
 * poll repository, a network state handler and locale utilities. The constructor is private, so
 * factory instances come only through the static create, which stores the four providers without
 * resolving them. Calling get resolves each provider in field order, and newInstance passes the
 * results to the use case constructor.
 */
package org.pelnenex.android.activity.explore.toppost.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.explore.toppost.repository.FeaturedMessagesRepository;
import org.pelnenex.android.activity.managers.LocaleManagerUtils;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.poll.repository.PollRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopDiscussionUseCaseImpl_Factory implements Factory<TopDiscussionUseCaseImpl> {
  private Provider<FeaturedMessagesRepository> repositoryProvider;

  private Provider<PollRepository> pollRepositoryProvider;

  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<LocaleManagerUtils> utilsProvider;

  /**
   * The fields are assigned here and not reassigned anywhere in this class, so a factory always
   * reads from the providers it was created with.
   */
  private TopDiscussionUseCaseImpl_Factory(Provider<FeaturedMessagesRepository> repositoryProvider,
      Provider<PollRepository> pollRepositoryProvider, Provider<NetworkStateHandler> handlerProvider,
      Provider<LocaleManagerUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.pollRepositoryProvider = pollRepositoryProvider;
    this.handlerProvider = handlerProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public TopDiscussionUseCaseImpl get() {
    // Every call requests a fresh set of dependencies; if any provider throws, the exception
    // propagates and no use case is built.
    return newInstance(repositoryProvider.get(), pollRepositoryProvider.get(), handlerProvider.get(), utilsProvider.get());
  }

  public static TopDiscussionUseCaseImpl_Factory create(
      Provider<FeaturedMessagesRepository> repositoryProvider,
      Provider<PollRepository> pollRepositoryProvider, Provider<NetworkStateHandler> handlerProvider,
      Provider<LocaleManagerUtils> utilsProvider) {
    return new TopDiscussionUseCaseImpl_Factory(repositoryProvider, pollRepositoryProvider, handlerProvider, utilsProvider);
  }

  public static TopDiscussionUseCaseImpl newInstance(FeaturedMessagesRepository repository,
      PollRepository pollRepository, NetworkStateHandler handler, LocaleManagerUtils utils) {
    // Being static, it builds the use case from already resolved values without needing a factory
    // or providers.
    return new TopDiscussionUseCaseImpl(repository, pollRepository, handler, utils);
  }
}
