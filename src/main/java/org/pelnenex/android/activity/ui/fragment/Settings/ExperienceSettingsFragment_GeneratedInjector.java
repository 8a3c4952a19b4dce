/*
 * Declares the entry point through which the fragment component injects an
 * ExperienceSettingsFragment. Hilt_ExperienceSettingsFragment casts its generated component to
 * this interface and calls the method the first time it attaches.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ExperienceSettingsFragment.class
)
public interface ExperienceSettingsFragment_GeneratedInjector {
  void injectExperienceSettingsFragment(ExperienceSettingsFragment experienceSettingsFragment);
}
