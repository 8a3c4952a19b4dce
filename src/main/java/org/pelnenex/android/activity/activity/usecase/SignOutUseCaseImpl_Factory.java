/*
 * Supplies SignOutUseCaseImpl instances backed by the local storage repository. The factory holds
 * only a provider, and the repository is fetched on each get(), not at construction, so creating
 * the factory does not resolve the repository.
 */
package org.pelnenex.android.activity.activity.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.repository.LocalStorageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignOutUseCaseImpl_Factory implements Factory<SignOutUseCaseImpl> {
  private Provider<LocalStorageRepository> repositoryProvider;

  public SignOutUseCaseImpl_Factory(Provider<LocalStorageRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static SignOutUseCaseImpl_Factory create(
      Provider<LocalStorageRepository> repositoryProvider) {
    return new SignOutUseCaseImpl_Factory(repositoryProvider);
  }

  @Override
  public SignOutUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path that skips the provider when the caller already holds a repository; get() routes
   * through it too.
   */
  public static SignOutUseCaseImpl newInstance(LocalStorageRepository repository) {
    return new SignOutUseCaseImpl(repository);
  }
}
