/*
 * Injects the use case of SentimentMeter: each injectMembers call reads the provider once and
 * assigns the result through the static setter.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SentimentMeter_MembersInjector implements MembersInjector<SentimentMeter> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  public SentimentMeter_MembersInjector(Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
  }

  @Override
  public void injectMembers(SentimentMeter instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
  }


    /**
     * Direct field write, so sentimentSectionUseCase needs package or wider visibility in
     * SentimentMeter; there is no null check, so whatever the provider returns is stored.
     */
    public static void injectSentimentSectionUseCase(SentimentMeter instance, SentimentSectionUseCase sentimentSectionUseCase) {
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }
}
