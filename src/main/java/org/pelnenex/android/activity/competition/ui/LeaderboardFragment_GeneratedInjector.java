package org.pelnenex.android.activity.competition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose inject method fills the members of LeaderboardFragment.
 */
@OriginatingElement
@GeneratedEntryPoint
@InstallIn
public interface LeaderboardFragment_GeneratedInjector {
  void inject(LeaderboardFragment leaderboardFragment);
}
