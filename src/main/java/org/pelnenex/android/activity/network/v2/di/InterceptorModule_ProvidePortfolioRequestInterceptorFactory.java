/*
 * Dagger factory that supplies a PortfolioRequestInterceptor by calling the InterceptorModule.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.PortfolioRequestInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvidePortfolioRequestInterceptorFactory implements Factory<PortfolioRequestInterceptor> {
  private InterceptorModule module;

  @Override
  public PortfolioRequestInterceptor get() {
    // No instance is kept here, so each get goes back to the module.
    return providePortfolioRequestInterceptor(module);
  }

  public static PortfolioRequestInterceptor providePortfolioRequestInterceptor(InterceptorModule module) {
    // Guards against the module returning null by throwing NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(module.providePortfolioRequestInterceptor());
  }
}
