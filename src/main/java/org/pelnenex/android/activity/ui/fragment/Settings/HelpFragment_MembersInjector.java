package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  /**
   * Assigns the field directly, so HelpFragment.generalUtils has to stay visible within this
   * package; no null check is done.
   */
  public static void injectGeneralUtils(HelpFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
