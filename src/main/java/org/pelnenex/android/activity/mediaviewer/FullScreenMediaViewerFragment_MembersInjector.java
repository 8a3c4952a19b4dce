package org.pelnenex.android.activity.mediaviewer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FullScreenMediaViewerFragment_MembersInjector implements MembersInjector<FullScreenMediaViewerFragment> {
  // Plain assignment with no null check; a null argument leaves the field null.
  public static void injectGeneralUtils(FullScreenMediaViewerFragment instance,
      GeneralUtilsV2 generalUtilsV2) {
    instance.generalUtilsV2 = generalUtilsV2;
  }
}
