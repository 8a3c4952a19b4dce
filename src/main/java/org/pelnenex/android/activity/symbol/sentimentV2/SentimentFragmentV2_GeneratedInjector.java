/*
 * Entry point installed in FragmentComponent through which the fragment base injects
 * SentimentFragmentV2; the base casts its component to this type before calling inject.
 */
package org.pelnenex.android.activity.symbol.sentimentV2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SentimentFragmentV2.class)
public interface SentimentFragmentV2_GeneratedInjector {
    void inject(SentimentFragmentV2 fragment);
}
