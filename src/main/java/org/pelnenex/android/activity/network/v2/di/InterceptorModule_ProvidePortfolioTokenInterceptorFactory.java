/*
 * Dagger factory that supplies a PortfolioTokenInterceptor from the InterceptorModule.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.PortfolioTokenInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvidePortfolioTokenInterceptorFactory implements Factory<PortfolioTokenInterceptor> {
  private InterceptorModule module;

  @Override
  public PortfolioTokenInterceptor get() {
    // Every get delegates again, so any reuse of the interceptor comes from the module.
    return providePortfolioTokenInterceptor(module);
  }

  public static PortfolioTokenInterceptor providePortfolioTokenInterceptor(InterceptorModule module) {
    // A null return from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.providePortfolioTokenInterceptor());
  }
}
