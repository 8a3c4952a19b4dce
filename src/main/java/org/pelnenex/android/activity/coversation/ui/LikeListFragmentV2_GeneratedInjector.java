/*
 * Hilt fragment-component entry point that Hilt_LikeListFragmentV2 uses to inject
 * LikeListFragmentV2.
 */
package org.pelnenex.android.activity.coversation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = LikeListFragmentV2.class
)
public interface LikeListFragmentV2_GeneratedInjector {
  // Called once from Hilt_LikeListFragmentV2.inject after the component is cast to this interface.
  void injectLikeListFragmentV2(LikeListFragmentV2 likeListFragmentV2);
}
