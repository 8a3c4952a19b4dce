/*
 * Hilt entry point installed in the fragment component. The fragment's generated base class casts
 * its component to this interface and calls inject to fill the fragment's fields.
 */
package org.pelnenex.android.activity.explore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExploreOverviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExploreOverviewFragment_GeneratedInjector {
  void inject(ExploreOverviewFragment exploreOverviewFragment);
}
