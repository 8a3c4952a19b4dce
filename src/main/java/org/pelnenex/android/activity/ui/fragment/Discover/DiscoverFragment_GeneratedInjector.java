/*
 * Declares the Hilt entry point, installed in the fragment component, that fills
 * DiscoverFragment's fields. Hilt_DiscoverFragment casts its component to this type to call it.
 */
package org.pelnenex.android.activity.ui.fragment.Discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = DiscoverFragment.class
)
public interface DiscoverFragment_GeneratedInjector {
  void inject(DiscoverFragment discoverFragment);
}
