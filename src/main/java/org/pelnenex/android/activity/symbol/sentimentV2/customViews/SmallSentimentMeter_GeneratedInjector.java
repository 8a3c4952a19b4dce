/*
 * Entry point installed in the Hilt view component. Hilt_SmallSentimentMeter casts its generated
 * component to this interface and calls injectSmallSentimentMeter on itself.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SmallSentimentMeter.class
)
public interface SmallSentimentMeter_GeneratedInjector {
  void injectSmallSentimentMeter(SmallSentimentMeter smallSentimentMeter);
}
