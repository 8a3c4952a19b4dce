/*
 * Dagger factory that builds an EdgeAvatarFeatureFlagUseCaseImpl from an
 * EdgeAvatarFeatureFlagRepository taken from its provider.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.ui.customviews.avatar.repository.EdgeAvatarFeatureFlagRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdgeAvatarFeatureFlagUseCaseImpl_Factory implements Factory<EdgeAvatarFeatureFlagUseCaseImpl> {
  private final Provider<EdgeAvatarFeatureFlagRepository> repositoryProvider;

  public EdgeAvatarFeatureFlagUseCaseImpl_Factory(
      Provider<EdgeAvatarFeatureFlagRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EdgeAvatarFeatureFlagUseCaseImpl get() {
    // Asks the provider for a repository on each call and builds a new use case from it; the
    // factory keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so a use case can be built from a repository already in hand, without a provider.
   */
  public static EdgeAvatarFeatureFlagUseCaseImpl newInstance(
      EdgeAvatarFeatureFlagRepository repository) {
    return new EdgeAvatarFeatureFlagUseCaseImpl(repository);
  }
}
