/*
 * Supplies the KeySet map value for UserConversationThreadedViewModel by forwarding to
 * KeyModule.provide(), so get() returns a boxed true.
 */
package org.pelnenex.android.activity.ui.fragment.User.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserConversationThreadedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return UserConversationThreadedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared factory is created only when INSTANCE is first read, because the
   * holder class is loaded at that moment.
   */
  private static final class InstanceHolder {
    static final UserConversationThreadedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserConversationThreadedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
