/*
 * Entry point installed in the Hilt view component. Hilt_SmallSentimentMeterVariantCard casts its
 * generated component to this interface and calls its single method to inject the card's fields.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SmallSentimentMeterVariantCard.class
)
public interface SmallSentimentMeterVariantCard_GeneratedInjector {
  void injectSmallSentimentMeterVariantCard(
      SmallSentimentMeterVariantCard smallSentimentMeterVariantCard);
}
