/*
 * Creates SparklineUIUtilityImpl through its no-argument constructor. get() delegates to
 * newInstance, so each call yields a new object.
 */
package org.pelnenex.android.activity.home.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SparklineUIUtilityImpl_Factory implements Factory<SparklineUIUtilityImpl> {
  public static SparklineUIUtilityImpl newInstance() {
    return new SparklineUIUtilityImpl();
  }

  @Override
  public SparklineUIUtilityImpl get() {
    return newInstance();
  }

  /**
   * One factory instance serves everyone, initialised lazily when this holder class is first used.
   */
  private static final class InstanceHolder {
    static final SparklineUIUtilityImpl_Factory INSTANCE = new SparklineUIUtilityImpl_Factory();
  }
}
