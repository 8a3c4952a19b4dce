/*
 * Fills the card's injected field. injectMembers takes one SentimentSectionUseCase from the
 * provider and hands it to the static injectSentimentSectionUseCase, which writes it straight into
 * the card's sentimentSectionUseCase field.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SmallSentimentMeterVariantCard_MembersInjector implements MembersInjector<SmallSentimentMeterVariantCard> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  public SmallSentimentMeterVariantCard_MembersInjector(
      Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
  }

  @Override
  public void injectMembers(SmallSentimentMeterVariantCard instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
  }

  public static void injectSentimentSectionUseCase(SmallSentimentMeterVariantCard instance,
      SentimentSectionUseCase sentimentSectionUseCase) {
    // A null instance throws NullPointerException here; a null use case is stored as is, since
    // nothing checks it.
    instance.sentimentSectionUseCase = sentimentSectionUseCase;
  }
}
