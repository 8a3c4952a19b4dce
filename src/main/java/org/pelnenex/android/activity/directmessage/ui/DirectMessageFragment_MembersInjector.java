package org.pelnenex.android.activity.directmessage.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class DirectMessageFragment_MembersInjector implements MembersInjector<DirectMessageFragment> {

  /**
   * Assigns the field directly, so generalUtils cannot be private. It stays null until onAttach
   * injects it.
   */
  public static void injectGeneralUtils(DirectMessageFragment instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
