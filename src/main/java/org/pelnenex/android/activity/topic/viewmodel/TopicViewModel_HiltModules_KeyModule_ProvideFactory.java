/*
 * Dagger factory for KeyModule's key-set entry. get() and provide() both return true from
 * KeyModule.provide, with get() returning it boxed, which marks TopicViewModel as present in
 * Hilt's ViewModel key set.
 */
package org.pelnenex.android.activity.topic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class TopicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TopicViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The instance sits in a nested class so it is created lazily, the first time InstanceHolder
     * is accessed.
     */
    static final TopicViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
