/*
 * Injects the prefetcher field of FullScreenVideoFragment from a VideoPrefetcher provider.
 * injectMembers fetches one value from the provider and delegates to the static writer. That
 * writer can also be called on its own with any value.
 */
package org.pelnenex.android.activity.video.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class FullScreenVideoFragment_MembersInjector implements MembersInjector<FullScreenVideoFragment> {
  private final Provider<VideoPrefetcher> prefetcherProvider;

  public FullScreenVideoFragment_MembersInjector(Provider<VideoPrefetcher> prefetcherProvider) {
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public void injectMembers(FullScreenVideoFragment instance) {
    // Each call asks the provider again. Injecting twice can therefore replace the field with a
    // different instance if the binding is unscoped.
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  /**
   * Writes the field directly, so prefetcher must not be private, and null is stored as
   * given.
   */
  public static void injectPrefetcher(FullScreenVideoFragment instance,
      VideoPrefetcher videoPrefetcher) {
    instance.prefetcher = videoPrefetcher;
  }
}
