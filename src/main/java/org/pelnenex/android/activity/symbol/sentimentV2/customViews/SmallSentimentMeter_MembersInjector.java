/*
 * Fills the meter's injected field. injectMembers takes one SentimentSectionUseCase from the
 * provider and passes it to the static injectSentimentSectionUseCase, which assigns it directly to
 * the meter's sentimentSectionUseCase field.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SmallSentimentMeter_MembersInjector implements MembersInjector<SmallSentimentMeter> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  public SmallSentimentMeter_MembersInjector(
      Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
  }

  @Override
  public void injectMembers(SmallSentimentMeter instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
  }

  public static void injectSentimentSectionUseCase(SmallSentimentMeter instance,
      SentimentSectionUseCase sentimentSectionUseCase) {
    // A null instance throws NullPointerException here; a null use case is stored as given, since
    // nothing checks it.
    instance.sentimentSectionUseCase = sentimentSectionUseCase;
  }
}
