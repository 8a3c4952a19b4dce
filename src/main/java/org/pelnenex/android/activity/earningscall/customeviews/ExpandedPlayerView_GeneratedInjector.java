package org.pelnenex.android.activity.earningscall.customeviews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point interface to inject members into {@link ExpandedPlayerView}
 */
@OriginatingElement(
    topLevelClass = ExpandedPlayerView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface ExpandedPlayerView_GeneratedInjector {
  /**
   * Injects the members into the given instance.
   *
   * @param view The instance into which the members are injected.
   */
  void inject(ExpandedPlayerView view);
}
