/*
 * Declares the entry point through which the fragment component injects a SentimentDialogFragment.
 * Hilt_SentimentDialogFragment casts its generated component to this interface and calls inject on
 * the first attach.
 */
package org.pelnenex.android.activity.symbol.sentiment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SentimentDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SentimentDialogFragment_GeneratedInjector {
  void inject(SentimentDialogFragment sentimentDialogFragment);
}
