/*
 * Factory that builds a new VideoPrefetcherImpl on every get(), because the implementation's
 * constructor takes no dependencies.
 */
package org.pelnenex.android.activity.video.prefetch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VideoPrefetcherImpl_Factory implements Factory<VideoPrefetcherImpl> {
  @Override
  public VideoPrefetcherImpl get() {
    return newInstance();
  }

  /**
   * Static entry that callers can use without a factory object. Each call returns a fresh
   * instance, and nothing is cached.
   */
  public static VideoPrefetcherImpl newInstance() {
    return new VideoPrefetcherImpl();
  }

  private static final class InstanceHolder {
    static final VideoPrefetcherImpl_Factory INSTANCE = new VideoPrefetcherImpl_Factory();
  }
}
