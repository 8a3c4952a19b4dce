/*
 * Entry point installed in FragmentComponent: Hilt_UserProfileFragmentV2 casts its fragment
 * component to this type and calls injectUserProfileFragmentV2 to fill the fragment's fields.
 */
package org.pelnenex.android.activity.user.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UserProfileFragmentV2.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UserProfileFragmentV2_GeneratedInjector {
  void injectUserProfileFragmentV2(UserProfileFragmentV2 fragment);
}
