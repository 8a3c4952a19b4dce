/*
 * Entry point that FragmentComponent exposes so Hilt_FullScreenVideoFragment.inject() can inject
 * FullScreenVideoFragment.
 */
package org.pelnenex.android.activity.video.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenVideoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenVideoFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected members, including prefetcher, from the fragment component.
   */
  void injectFullScreenVideoFragment(FullScreenVideoFragment fullScreenVideoFragment);
}
