/*
 * Entry point interface installed in the fragment and view components.
 * Hilt_CommunityLatestStreamFragmentV2 casts its component to this type and calls the method once,
 * on first attach.
 */
package org.pelnenex.android.activity.streams.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunityLatestStreamFragmentV2.class
)
@InstallIn({
    FragmentComponent.class,
    ViewComponent.class
})
@GeneratedEntryPoint
public interface CommunityLatestStreamFragmentV2_GeneratedInjector {
  void injectCommunityLatestStreamFragmentV2(CommunityLatestStreamFragmentV2 communityLatestStreamFragmentV2);
}
