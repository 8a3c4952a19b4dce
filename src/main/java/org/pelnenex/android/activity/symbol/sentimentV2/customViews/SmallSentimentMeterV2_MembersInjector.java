/*
 * Fills both injected fields of SmallSentimentMeterV2: the use case first, then the general
 * utilities, each read from its own provider on every injectMembers call.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SmallSentimentMeterV2_MembersInjector implements MembersInjector<SmallSentimentMeterV2> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  /**
   * Providers are only stored here; no dependency is resolved until injectMembers runs.
   */
  public SmallSentimentMeterV2_MembersInjector(Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider, Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public void injectMembers(SmallSentimentMeterV2 instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
    // Runs after the use case is set, so a failure in the utilities provider leaves the view half
    // injected.
    injectGeneralUtilsV2(instance, generalUtilsProvider.get());
  }


    public static void injectSentimentSectionUseCase(SmallSentimentMeterV2 instance, SentimentSectionUseCase sentimentSectionUseCase) {
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }

    /**
     * Writes generalUtilsV2 directly; the parameter name differs from the field, but the value is
     * stored unchanged.
     */
    public static void injectGeneralUtilsV2(SmallSentimentMeterV2 instance, GeneralUtilsV2 generalUtils) {
        instance.generalUtilsV2 = generalUtils;
    }
}
