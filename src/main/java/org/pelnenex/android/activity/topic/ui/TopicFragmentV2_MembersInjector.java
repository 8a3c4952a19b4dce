/*
 * Fills TopicFragmentV2's injected field. injectMembers takes a VideoPrefetcher from
 * prefetcherProvider, and the static injectPrefetcher stores it on the fragment.
 */
package org.pelnenex.android.activity.topic.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class TopicFragmentV2_MembersInjector implements MembersInjector<TopicFragmentV2> {
  private final Provider<VideoPrefetcher> prefetcherProvider;

  public TopicFragmentV2_MembersInjector(Provider<VideoPrefetcher> prefetcherProvider) {
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public void injectMembers(TopicFragmentV2 instance) {
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  public static void injectPrefetcher(TopicFragmentV2 instance, VideoPrefetcher prefetcher) {
    // The field is written directly, which requires prefetcher to be visible in this package and
    // not private.
    instance.prefetcher = prefetcher;
  }
}
