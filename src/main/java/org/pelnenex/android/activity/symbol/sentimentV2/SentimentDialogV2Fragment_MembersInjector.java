package org.pelnenex.android.activity.symbol.sentimentV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SentimentDialogV2Fragment_MembersInjector implements MembersInjector<SentimentDialogV2Fragment> {
    public static void injectSentimentSectionUseCase(SentimentDialogV2Fragment instance, SentimentSectionUseCase sentimentSectionUseCase) {
        // Renaming or making sentimentSectionUseCase private breaks this assignment.
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }
}
