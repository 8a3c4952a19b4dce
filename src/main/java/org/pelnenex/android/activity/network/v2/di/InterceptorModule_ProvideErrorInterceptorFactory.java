/*
 * Dagger factory for an ErrorInterceptor that the InterceptorModule builds from a GeneralUtilsV2
 * instance.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.network.v2.interceptors.ErrorInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private InterceptorModule module;

  private Provider<GeneralUtilsV2> utilsProvider;

  @Override
  public ErrorInterceptor get() {
    // utilsProvider is read on every get. If that provider is unscoped, each call may hand the
    // module a different utils object.
    return provideErrorInterceptor(module, utilsProvider.get());
  }

  public static ErrorInterceptor provideErrorInterceptor(InterceptorModule module, GeneralUtilsV2 utils) {
    // The module's result is null-checked and a null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideErrorInterceptor(utils));
  }
}
