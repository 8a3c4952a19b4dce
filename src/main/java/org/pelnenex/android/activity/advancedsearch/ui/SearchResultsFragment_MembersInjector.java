/*
 * Dagger members injector for SearchResultsFragment. injectMembers takes a VideoPrefetcher from
 * the provider on each call and passes it to injectPrefetcher.
 */
package org.pelnenex.android.activity.advancedsearch.ui;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  private final Provider<VideoPrefetcher> prefetcherProvider;

  public SearchResultsFragment_MembersInjector(Provider<VideoPrefetcher> prefetcherProvider) {
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  /**
   * Writes the field directly, so prefetcher must stay non-private; a second injection overwrites
   * it.
   */
  public static void injectPrefetcher(SearchResultsFragment instance, VideoPrefetcher prefetcher) {
    instance.prefetcher = prefetcher;
  }
}
