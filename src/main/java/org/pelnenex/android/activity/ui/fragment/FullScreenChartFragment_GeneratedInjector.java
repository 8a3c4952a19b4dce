/*
 * Declares the method that the fragment component calls to fill FullScreenChartFragment's @Inject
 * fields.
 */
package org.pelnenex.android.activity.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenChartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenChartFragment_GeneratedInjector {
  void injectFullScreenChartFragment(FullScreenChartFragment fullScreenChartFragment);
}
