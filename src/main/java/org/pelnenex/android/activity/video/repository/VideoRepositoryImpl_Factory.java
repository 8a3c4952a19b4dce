/*
 * Builds VideoRepositoryImpl instances from a SharedPreferenceHelper provider. The provider is
 * handed in once at construction. Each get() then asks it for a helper and passes that helper to
 * the repository's constructor. Whether the helper is shared or new each time depends on how the
 * provider is scoped.
 */
package org.pelnenex.android.activity.video.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.persistence.room.sharedpreference.helper.SharedPreferenceHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoRepositoryImpl_Factory implements Factory<VideoRepositoryImpl> {
  /**
   * Queried lazily on each get(), not at construction, so building the factory never creates the
   * helper.
   */
  private final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public VideoRepositoryImpl_Factory(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  public static VideoRepositoryImpl_Factory create(
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    return new VideoRepositoryImpl_Factory(sharedPreferenceHelperProvider);
  }

  @Override
  public VideoRepositoryImpl get() {
    // Resolves the dependency at call time. Any failure or null from the provider passes straight
    // into newInstance.
    return newInstance(sharedPreferenceHelperProvider.get());
  }

  /**
   * Direct construction without a provider, for callers that already hold a helper.
   */
  public static VideoRepositoryImpl newInstance(SharedPreferenceHelper sharedPreferenceHelper) {
    return new VideoRepositoryImpl(sharedPreferenceHelper);
  }
}
