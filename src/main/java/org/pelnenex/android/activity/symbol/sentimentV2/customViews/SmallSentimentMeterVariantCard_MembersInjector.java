package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SmallSentimentMeterVariantCard_MembersInjector implements MembersInjector<SmallSentimentMeterVariantCard> {
  @Override
  public void injectMembers(SmallSentimentMeterVariantCard instance) {
    // The card has no injected members.
  }
}
