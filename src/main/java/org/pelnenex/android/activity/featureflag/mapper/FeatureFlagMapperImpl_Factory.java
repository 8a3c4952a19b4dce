/*
 * Supplies FeatureFlagMapperImpl objects through Dagger's Factory interface. The mapper takes no
 * dependencies, so get() delegates to newInstance, which calls the no-argument constructor and
 * returns a new mapper on every call.
 */
package org.pelnenex.android.activity.featureflag.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureFlagMapperImpl_Factory implements Factory<FeatureFlagMapperImpl> {
  @Override
  public FeatureFlagMapperImpl get() {
    return newInstance();
  }

  public static FeatureFlagMapperImpl newInstance() {
    return new FeatureFlagMapperImpl();
  }

  private static final class InstanceHolder {
    static final FeatureFlagMapperImpl_Factory INSTANCE = new FeatureFlagMapperImpl_Factory();
  }
}
