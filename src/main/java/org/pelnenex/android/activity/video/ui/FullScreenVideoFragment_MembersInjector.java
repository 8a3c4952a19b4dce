package org.pelnenex.android.activity.video.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class FullScreenVideoFragment_MembersInjector implements MembersInjector<FullScreenVideoFragment> {
  @Override
  public void injectMembers(FullScreenVideoFragment instance) {
    // Members are injected through the static setter below.
  }

  /**
   * Writes the field directly, so videoPrefetcher must not be private, and null is stored as
   * given.
   */
  public static void injectVideoPrefetcher(FullScreenVideoFragment instance,
      VideoPrefetcher videoPrefetcher) {
    instance.videoPrefetcher = videoPrefetcher;
  }
}
