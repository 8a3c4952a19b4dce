/*
 * Creates AnimationUseCaseImpl objects, which need no dependencies, so get simply constructs a
 * fresh instance each time.
 */
package org.pelnenex.android.activity.common.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnimationUseCaseImpl_Factory implements Factory<AnimationUseCaseImpl> {
  @Override
  public AnimationUseCaseImpl get() {
    return newInstance();
  }

  public static AnimationUseCaseImpl newInstance() {
    return new AnimationUseCaseImpl();
  }

  /**
   * Class initialization rules create this shared factory only when InstanceHolder is first
   * accessed, without explicit locking.
   */
  private static final class InstanceHolder {
    static final AnimationUseCaseImpl_Factory INSTANCE = new AnimationUseCaseImpl_Factory();
  }
}
