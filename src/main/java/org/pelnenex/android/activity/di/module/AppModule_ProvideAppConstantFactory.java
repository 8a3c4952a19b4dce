/*
 * Exposes the int from AppModule.provideAppConstant as an Integer binding.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideAppConstantFactory implements Factory<Integer> {
  private AppModule module;

  /**
   * The return type is a primitive int, so no null check is needed; get() autoboxes the value to
   * Integer.
   */
  public static int provideAppConstant(AppModule instance) {
    return instance.provideAppConstant();
  }

  @Override
  public Integer get() {
    return provideAppConstant(module);
  }
}
