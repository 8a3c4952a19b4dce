/*
 * Entry point interface installed in the fragment and view components. A component cast to this
 * type injects the members of the CommunityPopularStreamFragmentV2 passed to it.
 */
package org.pelnenex.android.activity.streams.community;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommunityPopularStreamFragmentV2.class
)
@InstallIn({
    FragmentComponent.class,
    ViewComponent.class
})
@GeneratedEntryPoint
public interface CommunityPopularStreamFragmentV2_GeneratedInjector {
  void injectCommunityPopularStreamFragmentV2(CommunityPopularStreamFragmentV2 communityPopularStreamFragmentV2);
}
