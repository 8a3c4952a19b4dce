/*
 * Performs field injection for EarningsFragment. injectMembers takes a GeneralUtilsV2 from the
 * provider and writes it into the fragment's generalUtilsV2 field through the static helper.
 */
package org.pelnenex.android.activity.symbol.earnings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@DaggerGenerated
@QualifierMetadata
public final class EarningsFragment_MembersInjector implements MembersInjector<EarningsFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public EarningsFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public void injectMembers(EarningsFragment instance) {
    // Field injection goes through injectGeneralUtils.
    injectGeneralUtilsV2(instance, generalUtilsProvider.get());
  }

  /**
   * The helper is static, so the assignment can be done with an instance already in hand; the
   * fragment field must be visible from this package because it is set directly.
   */
  public static void injectGeneralUtilsV2(EarningsFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtilsV2 = generalUtils;
  }
}
