/*
 * Fills the injected field of SentimentDialogV2Fragment: injectMembers draws one
 * SentimentSectionUseCase from the provider on each call and hands it to the static setter.
 */
package org.pelnenex.android.activity.symbol.sentimentV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SentimentDialogV2Fragment_MembersInjector implements MembersInjector<SentimentDialogV2Fragment> {
  private final Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider;

  public SentimentDialogV2Fragment_MembersInjector(Provider<SentimentSectionUseCase> sentimentSectionUseCaseProvider) {
    this.sentimentSectionUseCaseProvider = sentimentSectionUseCaseProvider;
  }

  @Override
  public void injectMembers(SentimentDialogV2Fragment instance) {
    injectSentimentSectionUseCase(instance, sentimentSectionUseCaseProvider.get());
  }

    /**
     * Assigns the field directly, so sentimentSectionUseCase must stay visible to this package;
     * whether the value is shared or new depends on the provider's binding.
     */
    public static void injectSentimentSectionUseCase(SentimentDialogV2Fragment instance, SentimentSectionUseCase sentimentSectionUseCase) {
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }
}
