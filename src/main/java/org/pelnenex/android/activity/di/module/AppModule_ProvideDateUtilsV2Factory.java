/*
 * Creates DateUtilsV2 from a GeneralUtilsV2 through AppModule.provideDateUtilsV2, resolving
 * generalUtilsProvider first on every get() call.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideDateUtilsV2Factory implements Factory<DateUtilsV2> {
  private AppModule module;

  /**
   * Raw provider whose result is cast to GeneralUtilsV2 in get().
   */
  private Provider generalUtilsProvider;

  public static DateUtilsV2 provideDateUtilsV2(AppModule instance, GeneralUtilsV2 utils) {
    // A null result from provideDateUtilsV2 raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDateUtilsV2(utils));
  }

  @Override
  public DateUtilsV2 get() {
    return provideDateUtilsV2(module, (GeneralUtilsV2) generalUtilsProvider.get());
  }
}
