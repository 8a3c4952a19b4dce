package org.pelnenex.android.activity.competition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method fills the members of CompetitionLandingPageFragment.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface CompetitionLandingPageFragment_GeneratedInjector {
  void inject(CompetitionLandingPageFragment competitionLandingPageFragment);
}
