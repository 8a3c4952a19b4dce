/*
 * Builds TrendingTooltipUseCaseImpl for Dagger around a single TrendingTooltipRepository provider.
 * create wraps the provider in a new factory. get resolves the provider on every call and passes
 * the repository to newInstance, which calls the use case constructor, so each get returns a new
 * use case.
 */
package org.pelnenex.android.activity.symbol.root.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.root.repository.TrendingTooltipRepository;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TrendingTooltipUseCaseImpl_Factory implements Factory<TrendingTooltipUseCaseImpl> {
  private Provider<TrendingTooltipRepository> repositoryProvider;

  public TrendingTooltipUseCaseImpl_Factory(Provider<TrendingTooltipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TrendingTooltipUseCaseImpl_Factory create(
      Provider<TrendingTooltipRepository> repositoryProvider) {
    return new TrendingTooltipUseCaseImpl_Factory(repositoryProvider);
  }

  @Override
  public TrendingTooltipUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Can be called directly when a repository is already at hand.
   */
  public static TrendingTooltipUseCaseImpl newInstance(TrendingTooltipRepository repository) {
    return new TrendingTooltipUseCaseImpl(repository);
  }
}
