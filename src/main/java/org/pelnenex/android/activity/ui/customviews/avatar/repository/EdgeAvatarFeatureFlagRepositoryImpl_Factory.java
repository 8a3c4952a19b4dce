/*
 * Dagger factory that builds an EdgeAvatarFeatureFlagRepositoryImpl from a FeatureFlagManagerV2
 * taken from its provider.
 */
package org.pelnenex.android.activity.ui.customviews.avatar.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdgeAvatarFeatureFlagRepositoryImpl_Factory implements Factory<EdgeAvatarFeatureFlagRepositoryImpl> {
  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public EdgeAvatarFeatureFlagRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public EdgeAvatarFeatureFlagRepositoryImpl get() {
    // Asks the provider for a manager on each call and builds a new repository from it; the
    // factory keeps no instance between calls.
    return newInstance(featureFlagManagerProvider.get());
  }

  /**
   * Static so a repository can be built from a manager already in hand, without going through a
   * provider.
   */
  public static EdgeAvatarFeatureFlagRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new EdgeAvatarFeatureFlagRepositoryImpl(featureFlagManager);
  }
}
