/*
 * Lets the fragment's Hilt component inject FullScreenVideoView: installed in ViewComponent and
 * cast to from Hilt_FullScreenVideoView.inject().
 */
package org.pelnenex.android.activity.video.customviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenVideoView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FullScreenVideoView_GeneratedInjector {
  /**
   * Fills the view's injected members from the view component's bindings.
   */
  void injectFullScreenVideoView(FullScreenVideoView fullScreenVideoView);
}
