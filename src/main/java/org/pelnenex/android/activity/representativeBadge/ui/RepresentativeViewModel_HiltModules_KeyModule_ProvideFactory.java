/*
 * Dagger Factory for the Boolean that KeyModule contributes to the HiltViewModelMap key set. get
 * and provide both delegate to KeyModule.provide, so the value is always true.
 */
package org.pelnenex.android.activity.representativeBadge.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepresentativeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result of provide into a Boolean, as the Factory interface requires.
    return provide();
  }

  public static boolean provide() {
    return RepresentativeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Lazy holder for a single factory instance, created the first time InstanceHolder is
     * accessed.
     */
    static final RepresentativeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepresentativeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
