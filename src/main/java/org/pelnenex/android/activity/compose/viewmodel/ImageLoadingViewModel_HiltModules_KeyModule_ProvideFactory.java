/*
 * Supplies the Boolean marker for ImageLoadingViewModel's key-set entry. get boxes the static
 * provide result, and provide delegates to KeyModule.provide, which returns true.
 */
package org.pelnenex.android.activity.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ImageLoadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ImageLoadingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one stateless instance, created when this holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final ImageLoadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImageLoadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
