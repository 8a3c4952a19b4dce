/*
 * Supplies SparklineMapperImpl instances from a single GeneralUtilsV2 provider. get resolves that
 * provider once per call and passes the result to newInstance, which callers can also use directly
 * with a GeneralUtilsV2 they already hold.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SparklineMapperImpl_Factory implements Factory<SparklineMapperImpl> {
  private final Provider<GeneralUtilsV2> utilsProvider;

  public SparklineMapperImpl_Factory(Provider<GeneralUtilsV2> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  /**
   * No scope is recorded for this binding, so each call yields a fresh mapper.
   */
  @Override
  public SparklineMapperImpl get() {
    return newInstance(utilsProvider.get());
  }

  public static SparklineMapperImpl_Factory create(Provider<GeneralUtilsV2> utilsProvider) {
    return new SparklineMapperImpl_Factory(utilsProvider);
  }

  public static SparklineMapperImpl newInstance(GeneralUtilsV2 utils) {
    return new SparklineMapperImpl(utils);
  }
}
