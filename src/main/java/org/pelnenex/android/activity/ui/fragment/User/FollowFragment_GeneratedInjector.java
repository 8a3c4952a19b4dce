/*
 * Declares the Hilt entry point, installed in FragmentComponent, that Hilt_FollowFragment casts
 * its generated component to so it can inject a FollowFragment.
 */
package org.pelnenex.android.activity.ui.fragment.User;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = FollowFragment.class
)
@GeneratedEntryPoint
@InstallIn(
   {FragmentComponent.class}
)
public interface FollowFragment_GeneratedInjector {
   void injectFollowFragment(FollowFragment followFragment);
}
