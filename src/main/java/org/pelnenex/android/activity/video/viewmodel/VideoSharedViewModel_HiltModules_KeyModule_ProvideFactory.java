/*
 * Factory form of KeyModule.provide(). It supplies the key-set marker value for
 * VideoSharedViewModel, boxed to Boolean by get().
 */
package org.pelnenex.android.activity.video.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class VideoSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates to the module method, so the returned value always equals KeyModule.provide().
   */
  public static boolean provide() {
    return VideoSharedViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VideoSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
