/*
 * Builds UserProfilePageRepositoryImpl for Dagger, which calls get() whenever it needs an
 * instance. Each get() call asks the stored provider for a FeatureFlagManagerV2 and passes it to
 * the repository constructor, so each call constructs a new repository.
 */
package org.pelnenex.android.activity.user.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserProfilePageRepositoryImpl_Factory implements Factory<UserProfilePageRepositoryImpl> {
  // The provider is only asked for its value inside get(), never when the factory is constructed.
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public UserProfilePageRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public UserProfilePageRepositoryImpl get() {
    return newInstance(featureFlagManagerProvider.get());
  }

  // Static, so callers that already hold a FeatureFlagManagerV2 can build the repository without
  // going through a provider.
  public static UserProfilePageRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new UserProfilePageRepositoryImpl(featureFlagManager);
  }
}
