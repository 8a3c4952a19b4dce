/*
 * Hilt entry point, installed in the fragment component, through which a
 * CompetitionLandingPageFragment receives its injected fields. Hilt_CompetitionLandingPageFragment
 * casts its component to this type and calls inject once.
 */
package org.pelnenex.android.activity.competition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompetitionLandingPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionLandingPageFragment_GeneratedInjector {
  void inject(CompetitionLandingPageFragment competitionLandingPageFragment);
}
