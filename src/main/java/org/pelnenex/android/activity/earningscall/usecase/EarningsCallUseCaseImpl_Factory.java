/*
 * Builds EarningsCallUseCaseImpl from five dependencies: the earnings call repository, a network
 * state handler, the domain mapper, a user repository and a reaction animation util. Each is held
 * as a Provider and resolved only when get() runs. The resolved values flow into the static
 * newInstance, which invokes the constructor. Adding or reordering a constructor parameter means
 * updating the fields, the private constructor, create(), get() and newInstance together, because
 * each lists the dependencies in the same order.
 */
package org.pelnenex.android.activity.earningscall.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.earningscall.domain.EarningsCallDomainMapper;
import org.pelnenex.android.activity.earningscall.reactionaniation.EarningsCallReactionAnimationUtil;
import org.pelnenex.android.activity.earningscall.repository.EarningsCallRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;
import org.pelnenex.android.activity.user.repository.UserRepositoryV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EarningsCallUseCaseImpl_Factory implements Factory<EarningsCallUseCaseImpl> {
  private Provider<EarningsCallRepository> repositoryProvider;

  private Provider<NetworkStateHandler> networkStateHandlerProvider;

  private Provider<EarningsCallDomainMapper> domainMapperProvider;

  private Provider<UserRepositoryV2> userRepositoryProvider;

  // Supplies the animation helper that the use case receives last in its constructor.
  private Provider<EarningsCallReactionAnimationUtil> reactionAnimationUtilProvider;

  // The constructor is private, so create() is the only way to get this factory.
  private EarningsCallUseCaseImpl_Factory(Provider<EarningsCallRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallDomainMapper> domainMapperProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<EarningsCallReactionAnimationUtil> reactionAnimationUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkStateHandlerProvider = networkStateHandlerProvider;
    this.domainMapperProvider = domainMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reactionAnimationUtilProvider = reactionAnimationUtilProvider;
  }

  // Wraps all five providers without resolving any of them yet.
  public static EarningsCallUseCaseImpl_Factory create(
      Provider<EarningsCallRepository> repositoryProvider,
      Provider<NetworkStateHandler> networkStateHandlerProvider,
      Provider<EarningsCallDomainMapper> domainMapperProvider,
      Provider<UserRepositoryV2> userRepositoryProvider,
      Provider<EarningsCallReactionAnimationUtil> reactionAnimationUtilProvider) {
    return new EarningsCallUseCaseImpl_Factory(repositoryProvider, networkStateHandlerProvider, domainMapperProvider, userRepositoryProvider, reactionAnimationUtilProvider);
  }

  @Override
  public EarningsCallUseCaseImpl get() {
    // Each call reads all five providers in constructor order and builds a new use case from the
    // results.
    return newInstance(repositoryProvider.get(), networkStateHandlerProvider.get(), domainMapperProvider.get(), userRepositoryProvider.get(), reactionAnimationUtilProvider.get());
  }

  // Builds the use case from ready instances, for callers that need no provider lookups.
  public static EarningsCallUseCaseImpl newInstance(EarningsCallRepository repository,
      NetworkStateHandler networkStateHandler, EarningsCallDomainMapper domainMapper,
      UserRepositoryV2 userRepository, EarningsCallReactionAnimationUtil reactionAnimationUtil) {
    return new EarningsCallUseCaseImpl(repository, networkStateHandler, domainMapper, userRepository, reactionAnimationUtil);
  }
}
