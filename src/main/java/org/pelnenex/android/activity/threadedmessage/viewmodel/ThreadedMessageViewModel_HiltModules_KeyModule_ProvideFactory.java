/*
 * Dagger factory for the key-set entry of ThreadedMessageViewModel. Its qualifier ties the Boolean
 * binding to Hilt's view model key set. get() forwards to KeyModule.provide(), which returns true.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ThreadedMessageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true into a Boolean to satisfy the Factory<Boolean> contract.
    return provide();
  }

  public static boolean provide() {
    // Delegates to the static module method, so no module instance is needed.
    return ThreadedMessageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ThreadedMessageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThreadedMessageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
