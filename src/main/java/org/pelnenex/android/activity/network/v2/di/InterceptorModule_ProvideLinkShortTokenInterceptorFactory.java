/*
 * Supplies LinkShortTokenInterceptor to the Dagger graph from InterceptorModule, unscoped and
 * unqualified.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.LinkShortTokenInterceptor;

/**
 * Dagger factory that delegates to provideLinkShortTokenInterceptor; each get() calls the module
 * again, with no caching in this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideLinkShortTokenInterceptorFactory implements Factory<LinkShortTokenInterceptor> {
  /**
   * The module instance whose provide method runs on each get().
   */
  private InterceptorModule module;

  @Override
  public LinkShortTokenInterceptor get() {
    return provideLinkShortTokenInterceptor(module);
  }

  /**
   * Static, so it can be called with any module instance, without a factory.
   */
  public static LinkShortTokenInterceptor provideLinkShortTokenInterceptor(InterceptorModule module) {
    // A null result from the module throws NullPointerException here instead of reaching the
    // injected code.
    return Preconditions.checkNotNullFromProvides(module.provideLinkShortTokenInterceptor());
  }
}
