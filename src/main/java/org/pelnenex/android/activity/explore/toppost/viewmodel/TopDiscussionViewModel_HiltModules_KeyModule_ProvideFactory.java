/*
 * Supplies the Boolean for KeyModule's key set entry by delegating to KeyModule.provide, which
 * returns true; get boxes that primitive into a Boolean.
 */
package org.pelnenex.android.activity.explore.toppost.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TopDiscussionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TopDiscussionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when InstanceHolder is first accessed, and JVM class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final TopDiscussionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopDiscussionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
