/*
 * Builds UserRepositoryV2Impl for Dagger from two providers held by the factory. Each get() call
 * resolves a UserInterfaceV2 and a FeatureFlagManagerV2 from those providers and hands both to
 * newInstance, which calls the constructor, so every call yields a new repository.
 */
package org.pelnenex.android.activity.user.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;
import org.pelnenex.android.activity.user.service.UserInterfaceV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRepositoryV2Impl_Factory implements Factory<UserRepositoryV2Impl> {
  // Both provider fields are set once in the constructor and only read in get().
  private Provider<UserInterfaceV2> userInterfaceProvider;

  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public UserRepositoryV2Impl_Factory(Provider<UserInterfaceV2> userInterfaceProvider,
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.userInterfaceProvider = userInterfaceProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public UserRepositoryV2Impl get() {
    // The arguments are resolved in the same order as the constructor parameters: user interface
    // first, then feature flags.
    return newInstance(userInterfaceProvider.get(), featureFlagManagerProvider.get());
  }

  // Static path that skips the providers when both dependencies are already resolved.
  public static UserRepositoryV2Impl newInstance(UserInterfaceV2 userInterface,
      FeatureFlagManagerV2 featureFlagManager) {
    return new UserRepositoryV2Impl(userInterface, featureFlagManager);
  }
}
