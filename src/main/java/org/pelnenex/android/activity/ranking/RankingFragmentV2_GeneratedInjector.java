/*
 * Declares the entry point, installed in the fragment component, that
 * Hilt_RankingFragmentV2.injectFragment casts its component to in order to inject a
 * RankingFragmentV2.
 */
package org.pelnenex.android.activity.ranking;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RankingFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RankingFragmentV2_GeneratedInjector {
  void inject(RankingFragmentV2 rankingFragmentV2);
}
