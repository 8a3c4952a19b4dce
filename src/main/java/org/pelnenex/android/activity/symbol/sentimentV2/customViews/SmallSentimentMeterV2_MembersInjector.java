package org.pelnenex.android.activity.symbol.sentimentV2.customViews;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.sentimentV2.usecase.SentimentSectionUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SmallSentimentMeterV2_MembersInjector implements MembersInjector<SmallSentimentMeterV2> {

    public static void injectSentimentSectionUseCase(SmallSentimentMeterV2 instance, SentimentSectionUseCase sentimentSectionUseCase) {
        // Renaming or making sentimentSectionUseCase private breaks this assignment.
        instance.sentimentSectionUseCase = sentimentSectionUseCase;
    }

    public static void injectGeneralUtils(SmallSentimentMeterV2 instance, GeneralUtilsV2 generalUtils) {
        // The field is generalUtilsV2, not generalUtils. Renaming either side breaks this line.
        instance.generalUtilsV2 = generalUtils;
    }
}
