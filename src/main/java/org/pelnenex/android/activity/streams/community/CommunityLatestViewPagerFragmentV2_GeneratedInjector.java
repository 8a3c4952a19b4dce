/*
 * Entry point interface in the fragment and view components.
 * Hilt_CommunityLatestViewPagerFragmentV2 casts its component to this type and calls the method
 * once to inject a CommunityLatestViewPagerFragmentV2.
 */
package org.pelnenex.android.activity.streams.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunityLatestViewPagerFragmentV2.class
)
@InstallIn({
    FragmentComponent.class,
    ViewComponent.class
})
@GeneratedEntryPoint
public interface CommunityLatestViewPagerFragmentV2_GeneratedInjector {
  void injectCommunityLatestViewPagerFragmentV2(CommunityLatestViewPagerFragmentV2 communityLatestViewPagerFragmentV2);
}
