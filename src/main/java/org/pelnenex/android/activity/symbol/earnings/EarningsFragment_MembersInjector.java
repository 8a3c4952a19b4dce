package org.pelnenex.android.activity.symbol.earnings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
public final class EarningsFragment_MembersInjector implements MembersInjector<EarningsFragment> {
  @Override
  public void injectMembers(EarningsFragment instance) {
    // Field injection goes through injectGeneralUtils.
  }

  /**
   * Assigns generalUtils directly, so that field must stay visible within this package.
   */
  public static void injectGeneralUtils(EarningsFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }
}
