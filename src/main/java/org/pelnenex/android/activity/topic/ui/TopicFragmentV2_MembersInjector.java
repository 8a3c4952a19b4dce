package org.pelnenex.android.activity.topic.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class TopicFragmentV2_MembersInjector implements MembersInjector<TopicFragmentV2> {
  private Provider<VideoPrefetcher> videoPrefetcherProvider;

  @Override
  public void injectMembers(TopicFragmentV2 instance) {
    // A prefetcher is taken from the provider on each injection.
    injectVideoPrefetcher(instance, videoPrefetcherProvider.get());
  }

  /**
   * The field is written directly, so videoPrefetcher must stay reachable from this package.
   */
  public static void injectVideoPrefetcher(TopicFragmentV2 instance, VideoPrefetcher videoPrefetcher) {
    instance.videoPrefetcher = videoPrefetcher;
  }
}
