/*
 * Declares the entry point that injects a HelpFragment from the fragment component.
 * Hilt_HelpFragment casts its generated component to this type and calls it once on attach.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = HelpFragment.class
)
public interface HelpFragment_GeneratedInjector {
  void injectHelpFragment(HelpFragment helpFragment);
}
