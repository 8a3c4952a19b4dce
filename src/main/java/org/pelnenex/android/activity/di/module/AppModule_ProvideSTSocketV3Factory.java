/*
 * Provides STSocketV3 from a GeneralUtilsV2 through AppModule.provideSTSocketV3. The binding is
 * marked with Singleton scope metadata.
 */
package org.pelnenex.android.activity.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.socket.STSocketV3;

/**
 * The scope is only recorded as metadata; get() itself returns a newly built socket on each call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideSTSocketV3Factory implements Factory<STSocketV3> {
  private AppModule module;

  private Provider generalUtilsProvider;

  public static STSocketV3 provideSTSocketV3(AppModule instance, GeneralUtilsV2 utils) {
    // A null socket from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSTSocketV3(utils));
  }

  @Override
  public STSocketV3 get() {
    return provideSTSocketV3(module, (GeneralUtilsV2) generalUtilsProvider.get());
  }
}
