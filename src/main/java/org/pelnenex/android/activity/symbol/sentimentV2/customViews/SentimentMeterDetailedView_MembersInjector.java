/*
 * Sets the single injected field of SentimentMeterDetailedView: injectMembers takes one
 * SentimentSectionUseCase from the provider per call and passes it to the static setter.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SentimentMeterDetailedView_MembersInjector implements MembersInjector<SentimentMeterDetailedView> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  public SentimentMeterDetailedView_MembersInjector(Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
  }

  @Override
  public void injectMembers(SentimentMeterDetailedView instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
  }


    /**
     * Writes the field directly, so it must not be private; being public and static, it can be
     * called without an injector instance.
     */
    public static void injectSentimentSectionUseCase(SentimentMeterDetailedView instance, SentimentSectionUseCase sentimentSectionUseCase) {
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }
}
