package org.pelnenex.android.activity.advancedsearch.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  /**
   * Assigns the field directly, so prefetcher must stay non-private in SearchResultsFragment. It
   * runs during inject(), after onAttach.
   */
  public static void injectPrefetcher(SearchResultsFragment instance,
      VideoPrefetcher prefetcher) {
    instance.prefetcher = prefetcher;
  }
}
