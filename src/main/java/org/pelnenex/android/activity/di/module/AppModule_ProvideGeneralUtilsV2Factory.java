/*
 * Builds GeneralUtilsV2 from a Context through AppModule.provideGeneralUtilsV2. Several other
 * factories in this package take a GeneralUtilsV2 as their input.
 */
package org.pelnenex.android.activity.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideGeneralUtilsV2Factory implements Factory<GeneralUtilsV2> {
  private AppModule module;

  /**
   * Cast to Context in get(), because the field is a raw Provider.
   */
  private Provider contextProvider;

  public static GeneralUtilsV2 provideGeneralUtilsV2(AppModule instance, Context context) {
    // Throws NullPointerException if the module returns null utils.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneralUtilsV2(context));
  }

  @Override
  public GeneralUtilsV2 get() {
    return provideGeneralUtilsV2(module, (Context) contextProvider.get());
  }
}
