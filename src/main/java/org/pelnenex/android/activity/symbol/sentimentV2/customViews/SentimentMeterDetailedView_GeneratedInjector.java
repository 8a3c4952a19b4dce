package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface SentimentMeterDetailedView_GeneratedInjector {
    /**
     * The component implements this; Hilt_SentimentMeterDetailedView.inject casts to it.
     */
    void inject(SentimentMeterDetailedView view);
}
