/*
 * Supplies SplashScreenUseCaseImpl instances, which take no dependencies, so get() just delegates
 * to the no-argument newInstance.
 */
package org.pelnenex.android.activity.activity.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenUseCaseImpl_Factory implements Factory<SplashScreenUseCaseImpl> {
  @Override
  public SplashScreenUseCaseImpl get() {
    return newInstance();
  }

  public static SplashScreenUseCaseImpl newInstance() {
    return new SplashScreenUseCaseImpl();
  }

  /**
   * The JVM creates INSTANCE only when this holder class is first used, which gives one shared
   * factory without locking.
   */
  private static final class InstanceHolder {
    static final SplashScreenUseCaseImpl_Factory INSTANCE = new SplashScreenUseCaseImpl_Factory();
  }
}
