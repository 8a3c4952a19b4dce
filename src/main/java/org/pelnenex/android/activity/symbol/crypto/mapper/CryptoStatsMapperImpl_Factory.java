/*
 * Dagger factory for CryptoStatsMapperImpl. Every call to get pulls a PriceUtil from its provider
 * and builds a new mapper through newInstance.
 */
package org.pelnenex.android.activity.symbol.crypto.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.util.PriceUtil;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoStatsMapperImpl_Factory implements Factory<CryptoStatsMapperImpl> {
  private Provider<PriceUtil> priceUtilProvider;

  public CryptoStatsMapperImpl_Factory(Provider<PriceUtil> priceUtilProvider) {
    this.priceUtilProvider = priceUtilProvider;
  }

  @Override
  public CryptoStatsMapperImpl get() {
    return newInstance(priceUtilProvider.get());
  }

  public static CryptoStatsMapperImpl_Factory create(Provider<PriceUtil> priceUtilProvider) {
    return new CryptoStatsMapperImpl_Factory(priceUtilProvider);
  }

  /**
   * Also usable directly when a PriceUtil is already at hand; it does nothing beyond the
   * constructor call.
   */
  public static CryptoStatsMapperImpl newInstance(PriceUtil priceUtil) {
    return new CryptoStatsMapperImpl(priceUtil);
  }
}
