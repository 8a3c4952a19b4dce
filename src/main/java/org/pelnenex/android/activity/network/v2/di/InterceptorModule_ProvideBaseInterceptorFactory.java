/*
 * Dagger factory that supplies a BaseInterceptor by delegating to the InterceptorModule.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.BaseInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideBaseInterceptorFactory implements Factory<BaseInterceptor> {
  private InterceptorModule module;

  @Override
  public BaseInterceptor get() {
    // The module is called on every get, so whether the interceptor is reused is decided by the
    // module method.
    return provideBaseInterceptor(module);
  }

  public static BaseInterceptor provideBaseInterceptor(InterceptorModule module) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBaseInterceptor());
  }
}
