/*
 * Assembles ExperienceChangeUseCaseImpl from a network state handler, an experience change
 * repository and an accounts repository. The three providers are held from construction. get()
 * resolves all three and hands them to newInstance, whose argument order matches the use case
 * constructor. The repository is typed as the ExperienceChangeRepository interface, so the graph's
 * binding for that interface decides which implementation arrives here.
 */
package org.pelnenex.android.activity.home.experience.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.account.repository.AccountsRepositoryV2;
import org.pelnenex.android.activity.home.experience.ExperienceChangeRepository;
import org.pelnenex.android.activity.network.v2.NetworkStateHandler;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ExperienceChangeUseCaseImpl_Factory implements Factory<ExperienceChangeUseCaseImpl> {
  private Provider<NetworkStateHandler> handlerProvider;

  private Provider<ExperienceChangeRepository> repositoryProvider;

  private Provider<AccountsRepositoryV2> accountsRepositoryProvider;

  public ExperienceChangeUseCaseImpl_Factory(Provider<NetworkStateHandler> handlerProvider,
      Provider<ExperienceChangeRepository> repositoryProvider,
      Provider<AccountsRepositoryV2> accountsRepositoryProvider) {
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  public static ExperienceChangeUseCaseImpl_Factory create(
      Provider<NetworkStateHandler> handlerProvider,
      Provider<ExperienceChangeRepository> repositoryProvider,
      Provider<AccountsRepositoryV2> accountsRepositoryProvider) {
    return new ExperienceChangeUseCaseImpl_Factory(handlerProvider, repositoryProvider, accountsRepositoryProvider);
  }

  @Override
  public ExperienceChangeUseCaseImpl get() {
    // Java evaluates the arguments left to right, so the handler is resolved first and the
    // accounts repository last. If a lookup throws, the later providers are not asked. Nothing is
    // memoized, so two calls build two use cases.
    return newInstance(handlerProvider.get(), repositoryProvider.get(), accountsRepositoryProvider.get());
  }

  public static ExperienceChangeUseCaseImpl newInstance(NetworkStateHandler handler,
      ExperienceChangeRepository repository, AccountsRepositoryV2 accountsRepository) {
    // Static, so a caller that already holds the three dependencies can construct the use case
    // without any providers.
    return new ExperienceChangeUseCaseImpl(handler, repository, accountsRepository);
  }
}
