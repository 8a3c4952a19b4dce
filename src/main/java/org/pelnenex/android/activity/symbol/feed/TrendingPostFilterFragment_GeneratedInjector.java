/*
 * Entry point on the fragment component that fills the fields of a TrendingPostFilterFragment.
 * Hilt_TrendingPostFilterFragment.inject casts the result of generatedComponent to this interface
 * and calls injectTrendingPostFilterFragment once per fragment.
 */
package org.pelnenex.android.activity.symbol.feed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrendingPostFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrendingPostFilterFragment_GeneratedInjector {
  void injectTrendingPostFilterFragment(TrendingPostFilterFragment trendingPostFilterFragment);
}
