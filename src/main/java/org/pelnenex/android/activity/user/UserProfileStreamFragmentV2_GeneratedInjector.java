/*
 * Hilt entry point in the fragment component. The Hilt base class casts its generated component to
 * this interface and calls inject to fill the profile stream fragment's fields.
 */
package org.pelnenex.android.activity.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileStreamFragmentV2.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserProfileStreamFragmentV2_GeneratedInjector {
  void inject(UserProfileStreamFragmentV2 data);
}
