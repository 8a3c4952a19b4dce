/*
 * Creates HomeUseCaseImpl for the Dagger graph from two providers held since construction. On each
 * get(), it takes an AdManager and an ExperienceChangeRepository from them and passes both to
 * newInstance, which calls the constructor, so callers with ready dependencies can skip the
 * providers.
 */
package org.pelnenex.android.activity.home.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.home.experience.ExperienceChangeRepository;
import org.pelnenex.android.activity.symbol.feed.usecase.AdManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeUseCaseImpl_Factory implements Factory<HomeUseCaseImpl> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<ExperienceChangeRepository> repositoryProvider;

  public HomeUseCaseImpl_Factory(Provider<AdManager> adManagerProvider,
      Provider<ExperienceChangeRepository> repositoryProvider) {
    this.adManagerProvider = adManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeUseCaseImpl get() {
    // Both providers are queried on every call, in constructor-argument order: AdManager first,
    // then the repository.
    return newInstance(adManagerProvider.get(), repositoryProvider.get());
  }

  public static HomeUseCaseImpl newInstance(AdManager adManager,
      ExperienceChangeRepository repository) {
    return new HomeUseCaseImpl(adManager, repository);
  }
}
