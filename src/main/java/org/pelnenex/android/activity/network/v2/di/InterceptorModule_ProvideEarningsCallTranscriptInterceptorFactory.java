/*
 * Supplies EarningsCallTranscriptInterceptor to the Dagger graph from InterceptorModule; its
 * metadata records no scope and no qualifier.
 */
package org.pelnenex.android.activity.network.v2.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.network.v2.interceptors.EarningsCallTranscriptInterceptor;

/**
 * Dagger factory that delegates to provideEarningsCallTranscriptInterceptor; each get() calls the
 * module again, and nothing is cached in this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterceptorModule_ProvideEarningsCallTranscriptInterceptorFactory implements Factory<EarningsCallTranscriptInterceptor> {
  /**
   * The module instance whose provide method runs on each get().
   */
  private InterceptorModule module;

  @Override
  public EarningsCallTranscriptInterceptor get() {
    return provideEarningsCallTranscriptInterceptor(module);
  }

  /**
   * Static, so it can be called with any module instance without creating a factory.
   */
  public static EarningsCallTranscriptInterceptor provideEarningsCallTranscriptInterceptor(InterceptorModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, since this
    // binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(module.provideEarningsCallTranscriptInterceptor());
  }
}
