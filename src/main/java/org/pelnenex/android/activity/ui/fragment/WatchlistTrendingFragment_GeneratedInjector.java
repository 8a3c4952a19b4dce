/*
 * Hilt entry point, installed in the fragment component, through which that component injects the
 * members of a WatchlistTrendingFragment.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WatchlistTrendingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WatchlistTrendingFragment_GeneratedInjector {
  /**
   * Called by the component with the fragment instance whose fields it should fill.
   */
  void injectMembers(WatchlistTrendingFragment watchlistTrendingFragment);
}
