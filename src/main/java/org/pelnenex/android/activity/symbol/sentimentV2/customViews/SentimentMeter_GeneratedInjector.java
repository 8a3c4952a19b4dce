/*
 * Entry point in ViewComponent that Hilt_SentimentMeter casts its component to before injecting
 * the SentimentMeter view.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SentimentMeter.class)
public interface SentimentMeter_GeneratedInjector {
    void inject(SentimentMeter view);
}
