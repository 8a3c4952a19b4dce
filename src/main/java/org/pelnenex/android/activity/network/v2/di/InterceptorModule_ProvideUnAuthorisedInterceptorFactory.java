/*
 * Supplies UnAuthorisedInterceptor to the Dagger graph from InterceptorModule, unscoped and
 * unqualified.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.UnAuthorisedInterceptor;

/**
 * Dagger factory that delegates to provideUnAuthorisedInterceptor; each get() calls the module
 * again, and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideUnAuthorisedInterceptorFactory implements Factory<UnAuthorisedInterceptor> {
  /**
   * The module instance whose provide method runs on each get().
   */
  private InterceptorModule module;

  @Override
  public UnAuthorisedInterceptor get() {
    return provideUnAuthorisedInterceptor(module);
  }

  /**
   * Static, so it can be called with any module instance, without a factory.
   */
  public static UnAuthorisedInterceptor provideUnAuthorisedInterceptor(InterceptorModule module) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // injected code.
    return Preconditions.checkNotNullFromProvides(module.provideUnAuthorisedInterceptor());
  }
}
