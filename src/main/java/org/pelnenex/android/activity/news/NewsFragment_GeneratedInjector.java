package org.pelnenex.android.activity.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Interface used for communication between the main component and this generated component.
 * This should NOT be used directly by apps or libraries.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewsFragment.class
)
public interface NewsFragment_GeneratedInjector {
  /**
   * Hilt_NewsFragment casts its generated component to this type and calls this once per fragment
   * instance.
   */
  void injectNewsFragment(NewsFragment newsFragment);
}
