/*
 * Entry point installed in the fragment component. Hilt_PrivacyFragment casts its component to
 * this interface and calls injectFragment to fill the fragment's fields.
 */
package org.pelnenex.android.activity.ui.fragment.Settings.privacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacyFragment_GeneratedInjector {
  void injectFragment(PrivacyFragment privacyFragment);
}
