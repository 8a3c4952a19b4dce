/*
 * Supplies DateUtilsV2Impl objects to Dagger. Each get() pulls a GeneralUtilsV2 from its provider
 * and passes it to the constructor through newInstance. newInstance can also be called directly
 * with an existing GeneralUtilsV2.
 */
package org.pelnenex.android.activity.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateUtilsV2Impl_Factory implements Factory<DateUtilsV2Impl> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  public DateUtilsV2Impl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
  }

  @Override
  public DateUtilsV2Impl get() {
    return newInstance(generalUtilsProvider.get());
  }

  public static DateUtilsV2Impl newInstance(GeneralUtilsV2 generalUtils) {
    return new DateUtilsV2Impl(generalUtils);
  }
}
