/*
 * Entry point interface in the fragment and view components. A component cast to this type injects
 * the members of a given CommunityPopularViewPagerFragmentV2 through its one method.
 */
package org.pelnenex.android.activity.streams.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunityPopularViewPagerFragmentV2.class
)
@InstallIn({
    FragmentComponent.class,
    ViewComponent.class
})
@GeneratedEntryPoint
public interface CommunityPopularViewPagerFragmentV2_GeneratedInjector {
  void injectCommunityPopularViewPagerFragmentV2(CommunityPopularViewPagerFragmentV2 communityPopularViewPagerFragmentV2);
}
