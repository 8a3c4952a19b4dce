/*
 * Dagger factory that supplies KeyModule's value as a Boolean carrying the HiltViewModelMap.KeySet
 * qualifier. get delegates to the static provide, which calls KeyModule.provide and passes the
 * result through Preconditions.checkNotNullFromProvides before returning it.
 */
package org.pelnenex.android.activity.compose;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ComposeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Passes KeyModule's class-name literal through Preconditions.checkNotNullFromProvides unchanged
   * in content.
   */
  public static boolean provide() {
    // KeyModule.provide returns the primitive true. It is boxed for the null check and unboxed on
    // return, so this method always yields true.
    return Preconditions.checkNotNullFromProvides(ComposeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ComposeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
