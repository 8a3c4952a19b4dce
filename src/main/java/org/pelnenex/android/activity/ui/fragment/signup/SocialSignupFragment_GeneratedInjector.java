/*
 * Hilt entry point installed in the fragment component. The generated component implements this
 * interface, so casting that component to it and calling inject fills the sign-up fragment's
 * injected fields.
 */
package org.pelnenex.android.activity.ui.fragment.signup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SocialSignupFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SocialSignupFragment_GeneratedInjector {
  void inject(SocialSignupFragment data);
}
