/*
 * Entry point in the fragment component whose single method fills DisplaySettingsFragmentV2's
 * injected members. Hilt_DisplaySettingsFragmentV2 casts its component to this interface and calls
 * it on attach.
 */
package org.pelnenex.android.activity.settings.displaysettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DisplaySettingsFragmentV2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DisplaySettingsFragmentV2_GeneratedInjector {
  void injectDisplaySettingsFragmentV2(DisplaySettingsFragmentV2 displaySettingsFragmentV2);
}
