/*
 * Entry point installed in ViewComponent; Hilt_SmallSentimentMeterV2 casts its component to it and
 * calls inject from the view's constructor.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(topLevelClass = SmallSentimentMeterV2.class)
public interface SmallSentimentMeterV2_GeneratedInjector {
    void inject(SmallSentimentMeterV2 view);
}
