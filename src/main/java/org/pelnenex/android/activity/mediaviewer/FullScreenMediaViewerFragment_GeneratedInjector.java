/*
 * Entry point that Hilt installs in the fragment component;
 * Hilt_FullScreenMediaViewerFragment.inject() casts its component to this type and calls its
 * single method to fill the fragment's fields.
 */
package org.pelnenex.android.activity.mediaviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenMediaViewerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FullScreenMediaViewerFragment_GeneratedInjector {
  void injectFullScreenMediaViewerFragment(FullScreenMediaViewerFragment fullScreenMediaViewerFragment);
}
