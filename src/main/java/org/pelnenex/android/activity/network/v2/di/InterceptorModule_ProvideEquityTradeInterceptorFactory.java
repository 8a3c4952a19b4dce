/*
 * Supplies EquityTradeInterceptor to the Dagger graph from InterceptorModule, unscoped and
 * unqualified.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.EquityTradeInterceptor;

/**
 * Dagger factory that delegates to provideEquityTradeInterceptor; each get() calls the module
 * again, and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideEquityTradeInterceptorFactory implements Factory<EquityTradeInterceptor> {
  /**
   * The module instance whose provide method runs on each get().
   */
  private InterceptorModule module;

  @Override
  public EquityTradeInterceptor get() {
    return provideEquityTradeInterceptor(module);
  }

  /**
   * Static, so it can be called with any module instance, without a factory.
   */
  public static EquityTradeInterceptor provideEquityTradeInterceptor(InterceptorModule module) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // injected code.
    return Preconditions.checkNotNullFromProvides(module.provideEquityTradeInterceptor());
  }
}
