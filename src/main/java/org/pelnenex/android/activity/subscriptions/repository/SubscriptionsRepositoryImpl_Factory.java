/*
 * Builds SubscriptionsRepositoryImpl objects for dependency injection: the factory holds a
 * provider of the feature-flag manager, and get() pulls a manager from it and passes it to
 * newInstance, which calls the repository constructor.
 */
package org.pelnenex.android.activity.subscriptions.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionsRepositoryImpl_Factory implements Factory<SubscriptionsRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public SubscriptionsRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it only wraps the given provider and does not read it.
   */
  public static SubscriptionsRepositoryImpl_Factory create(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    return new SubscriptionsRepositoryImpl_Factory(featureFlagManagerProvider);
  }

  @Override
  public SubscriptionsRepositoryImpl get() {
    // The manager is fetched from the provider on every call rather than cached in the factory,
    // and each call constructs a new repository.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static SubscriptionsRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new SubscriptionsRepositoryImpl(featureFlagManager);
  }
}
