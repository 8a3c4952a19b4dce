/*
 * Provides the Boolean key-set entry for LiveVideoStreamViewModel. get boxes the value from
 * provide, which forwards to KeyModule.provide and therefore always returns true.
 */
package org.pelnenex.android.activity.explore.livevideostream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveVideoStreamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LiveVideoStreamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first initialized.
   */
  private static final class InstanceHolder {
    static final LiveVideoStreamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveVideoStreamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
