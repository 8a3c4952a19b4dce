/*
 * Dagger factory that obtains an AuthorisedInterceptor from the InterceptorModule's provider
 * method.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.AuthorisedInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideAuthorisedInterceptorFactory implements Factory<AuthorisedInterceptor> {
  private InterceptorModule module;

  @Override
  public AuthorisedInterceptor get() {
    // Each get asks the module again, so whether callers share one interceptor depends on the
    // module method.
    return provideAuthorisedInterceptor(module);
  }

  public static AuthorisedInterceptor provideAuthorisedInterceptor(InterceptorModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAuthorisedInterceptor());
  }
}
