/*
 * Hilt entry point, installed in the fragment component, that declares the method through which a
 * SettingsMenuFragment instance has its dependencies injected.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SettingsMenuFragment.class)
@GeneratedEntryPoint
public interface SettingsMenuFragment_GeneratedInjector {
  void injectSettingsMenuFragment(SettingsMenuFragment settingsMenuFragment);
}
