/*
 * Wraps KeyModule.provide as a Dagger factory of Boolean; get boxes the primitive result, which is
 * always true.
 */
package org.pelnenex.android.activity.pricealert.createalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAlertViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CreateAlertViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * One shared factory instance, created when the holder class is first initialized.
     */
    static final CreateAlertViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateAlertViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
