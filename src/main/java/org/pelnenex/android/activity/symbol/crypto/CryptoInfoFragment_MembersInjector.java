/*
 * Dagger members injector for CryptoInfoFragment. injectMembers takes a GeneralUtilsV2 from the
 * provider on every call and writes it into the fragment's generalUtilsV2 field.
 */
package org.pelnenex.android.activity.symbol.crypto;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@QualifierMetadata
@DaggerGenerated
public final class CryptoInfoFragment_MembersInjector implements MembersInjector<CryptoInfoFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public CryptoInfoFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  public static MembersInjector<CryptoInfoFragment> create(
      Provider<GeneralUtilsV2> generalUtilsProvider) {
    return new CryptoInfoFragment_MembersInjector(generalUtilsProvider);
  }

  @Override
  public void injectMembers(CryptoInfoFragment instance) {
    injectGeneralUtilsV2(instance, generalUtilsProvider.get());
  }

  /**
   * This is a plain field assignment, so the field must be visible from this package. Calling it
   * again overwrites the earlier value.
   */
  public static void injectGeneralUtilsV2(CryptoInfoFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtilsV2 = generalUtils;
  }
}
