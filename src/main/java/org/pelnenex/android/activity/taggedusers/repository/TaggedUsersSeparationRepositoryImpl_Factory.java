/*
 * Creates TaggedUsersSeparationRepositoryImpl for the graph from a feature flag manager. get asks
 * the stored provider for a FeatureFlagManagerV2 on every call and passes it to newInstance, which
 * invokes the repository's constructor.
 */
package org.pelnenex.android.activity.taggedusers.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.featureflag.manager.FeatureFlagManagerV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TaggedUsersSeparationRepositoryImpl_Factory implements Factory<TaggedUsersSeparationRepositoryImpl> {
  private final Provider<FeatureFlagManagerV2> featureFlagManagerProvider;

  public TaggedUsersSeparationRepositoryImpl_Factory(
      Provider<FeatureFlagManagerV2> featureFlagManagerProvider) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public TaggedUsersSeparationRepositoryImpl get() {
    return newInstance(featureFlagManagerProvider.get());
  }

  /**
   * Static path used when the flag manager is already at hand; it makes a new repository on each
   * call.
   */
  public static TaggedUsersSeparationRepositoryImpl newInstance(
      FeatureFlagManagerV2 featureFlagManager) {
    return new TaggedUsersSeparationRepositoryImpl(featureFlagManager);
  }
}
