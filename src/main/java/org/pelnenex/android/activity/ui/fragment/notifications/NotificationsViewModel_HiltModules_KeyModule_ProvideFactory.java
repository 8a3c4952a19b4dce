/*
 * Supplies the KeySet map value for NotificationsViewModel by forwarding to KeyModule.provide(),
 * so get() returns a boxed true.
 */
package org.pelnenex.android.activity.ui.fragment.notifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one shared factory is built only when INSTANCE is first read, and class
   * initialization keeps it to a single instance even when first reads happen at the same time.
   */
  private static final class InstanceHolder {
    static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
