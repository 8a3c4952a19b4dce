/*
 * Dagger factory supplying a ChuckerInterceptor, the Chucker library's OkHttp interceptor for
 * recording HTTP traffic. The InterceptorModule builds it from the Android Application.
 */
package org.pelnenex.android.activity.network.v2.di;

import android.app.Application;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideChuckerInterceptorFactory implements Factory<ChuckerInterceptor> {
  private InterceptorModule module;

  private Provider<Application> applicationProvider;

  @Override
  public ChuckerInterceptor get() {
    // The Application is read from its provider on each get and passed straight to the module,
    // whose method requires it.
    return provideChuckerInterceptor(module, applicationProvider.get());
  }

  public static ChuckerInterceptor provideChuckerInterceptor(InterceptorModule module, Application application) {
    // A null from the module method fails here with NullPointerException rather than later at
    // injection.
    return Preconditions.checkNotNullFromProvides(module.provideChuckerInterceptor(application));
  }
}
