/*
 * Entry point installed in ViewComponent; Hilt_SentimentMeterDetailedView casts its view component
 * to this type and calls inject during construction.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SentimentMeterDetailedView.class)
public interface SentimentMeterDetailedView_GeneratedInjector {
    void inject(SentimentMeterDetailedView view);
}
