package org.pelnenex.android.activity.explore.earningscalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarFragmentV2_MembersInjector implements MembersInjector<EarningsCalendarFragmentV2> {
  /**
   * Assigns the field directly, so generalUtils must stay non-private and is null until this runs.
   */
  public static void injectGeneralUtils(EarningsCalendarFragmentV2 instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
