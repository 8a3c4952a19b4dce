/*
 * Injects the GeneralUtilsV2 dependency into an EarningsCalendarFragmentV2. injectMembers() takes
 * one value from the provider and hands it to injectGeneralUtilsV2(), which writes the fragment's
 * generalUtilsV2 field.
 */
package org.pelnenex.android.activity.explore.earningscalendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class EarningsCalendarFragmentV2_MembersInjector implements MembersInjector<EarningsCalendarFragmentV2> {
  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  public EarningsCalendarFragmentV2_MembersInjector(Provider<GeneralUtilsV2> generalUtilsV2Provider) {
    this.generalUtilsV2Provider = generalUtilsV2Provider;
  }

  @Override
  public void injectMembers(EarningsCalendarFragmentV2 instance) {
    injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package; a null argument is
   * stored as it is.
   */
  public static void injectGeneralUtilsV2(EarningsCalendarFragmentV2 instance,
      GeneralUtilsV2 generalUtils) {
    instance.generalUtilsV2 = generalUtils;
  }
}
