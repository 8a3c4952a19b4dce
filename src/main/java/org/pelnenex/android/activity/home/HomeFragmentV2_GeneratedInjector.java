/*
 * Entry point installed in the fragment component. Hilt_HomeFragmentV2 casts its component to this
 * interface and calls inject on the fragment.
 */
package org.pelnenex.android.activity.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragmentV2_GeneratedInjector {
  void inject(HomeFragmentV2 homeFragmentV2);
}
