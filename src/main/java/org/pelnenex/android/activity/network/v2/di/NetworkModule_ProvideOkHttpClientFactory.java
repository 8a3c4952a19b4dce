/*
 * Assembles the OkHttpClient from four interceptors: logging, base, Chucker and error. get()
 * resolves them from their providers and hands them to NetworkModule.INSTANCE, which decides how
 * they are attached. The graph path and direct callers both go through the static method, so every
 * result passes the same non-null check.
 */
package org.pelnenex.android.activity.network.v2.di;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.pelnenex.android.activity.network.v2.interceptors.BaseInterceptor;
import org.pelnenex.android.activity.network.v2.interceptors.ErrorInterceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private Provider<BaseInterceptor> baseInterceptorProvider;

  private Provider<ChuckerInterceptor> chuckerInterceptorProvider;

  private Provider<ErrorInterceptor> errorInterceptorProvider;

  @Override
  public OkHttpClient get() {
    // Each call resolves all four providers in argument order before the module method runs.
    return provideOkHttpClient(httpLoggingInterceptorProvider.get(), baseInterceptorProvider.get(), chuckerInterceptorProvider.get(), errorInterceptorProvider.get());
  }

  /**
   * Lets code outside the graph build a client from four explicitly chosen interceptors. The
   * module object used is always NetworkModule.INSTANCE.
   */
  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor,
      BaseInterceptor baseInterceptor, ChuckerInterceptor chuckerInterceptor,
      ErrorInterceptor errorInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(httpLoggingInterceptor, baseInterceptor, chuckerInterceptor, errorInterceptor));
  }
}
