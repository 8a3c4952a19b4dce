package org.pelnenex.android.activity.streams;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class RePinMessageDialogFragment_MembersInjector implements MembersInjector<RePinMessageDialogFragment> {

    // Writes the field directly, so generalUtils must stay non-private and reachable from this
    // package.
    public static void injectGeneralUtils(RePinMessageDialogFragment instance,
                                          GeneralUtilsV2 generalUtils) {
        instance.generalUtils = generalUtils;
    }
}
