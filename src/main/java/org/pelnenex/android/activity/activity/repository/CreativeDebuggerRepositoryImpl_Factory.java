/*
 * Builds a CreativeDebuggerRepositoryImpl for the injection graph. The constructor stores a
 * provider of the feature flag manager, and get() draws one manager from it and passes it to
 * newInstance, which calls the repository constructor directly.
 */
package org.pelnenex.android.activity.activity.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreativeDebuggerRepositoryImpl_Factory implements Factory<CreativeDebuggerRepositoryImpl> {
  private Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public CreativeDebuggerRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public CreativeDebuggerRepositoryImpl get() {
    // The provider is asked anew on every call, and each call constructs a new repository.
    return newInstance(featureFlagManagerProvider.get());
  }

  public static CreativeDebuggerRepositoryImpl newInstance(
      FeatureFlagManagerV2 v) {
    return new CreativeDebuggerRepositoryImpl(v);
  }
}
