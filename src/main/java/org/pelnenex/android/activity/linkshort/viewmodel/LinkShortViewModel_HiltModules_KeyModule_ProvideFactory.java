/*
 * Dagger factory for KeyModule's key set entry. get() boxes provide(), which forwards to the
 * module and so always yields true.
 */
package org.pelnenex.android.activity.linkshort.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LinkShortViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return LinkShortViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE only on first use of this holder class, giving one lazily created
   * stateless factory.
   */
  private static final class InstanceHolder {
    static final LinkShortViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkShortViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
