/*
 * Declares the entry point through which the fragment component injects a SentimentFragment.
 * Hilt_SentimentFragment casts its component to this interface and calls inject once on attach.
 */
package org.pelnenex.android.activity.symbol.sentiment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SentimentFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SentimentFragment_GeneratedInjector {
  void inject(SentimentFragment sentimentFragment);
}
