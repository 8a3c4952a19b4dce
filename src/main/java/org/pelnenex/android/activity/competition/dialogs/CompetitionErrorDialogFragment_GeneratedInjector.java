/*
 * Declares the injection entry point for CompetitionErrorDialogFragment, installed in the fragment
 * component so the Hilt base class can cast its component to this type.
 */
package org.pelnenex.android.activity.competition.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompetitionErrorDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompetitionErrorDialogFragment_GeneratedInjector {
  /**
   * Fills the fragment's injected fields from the component; injectMembers calls it at most once
   * per instance.
   */
  void inject(CompetitionErrorDialogFragment competitionErrorDialogFragment);
}
