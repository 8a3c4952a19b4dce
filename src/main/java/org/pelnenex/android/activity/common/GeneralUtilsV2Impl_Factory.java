/*
 * Supplies GeneralUtilsV2Impl objects built from a DisplayMetrics. Each get() reads a value from
 * the provider, so the metrics passed in are whatever that binding yields at call time.
 * newInstance does the same construction without a provider.
 */
package org.pelnenex.android.activity.common;

import android.util.DisplayMetrics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralUtilsV2Impl_Factory implements Factory<GeneralUtilsV2Impl> {
  private final Provider<DisplayMetrics> displayMetricsProvider;

  public GeneralUtilsV2Impl_Factory(Provider<DisplayMetrics> displayMetricsProvider) {
    this.displayMetricsProvider = displayMetricsProvider;
  }

  @Override
  public GeneralUtilsV2Impl get() {
    return newInstance(displayMetricsProvider.get());
  }

  public static GeneralUtilsV2Impl newInstance(DisplayMetrics displayMetrics) {
    return new GeneralUtilsV2Impl(displayMetrics);
  }
}
