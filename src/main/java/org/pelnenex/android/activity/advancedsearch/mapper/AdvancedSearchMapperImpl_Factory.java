/*
 * Dagger factory that builds an AdvancedSearchMapperImpl from a SymbolFeedsMapper. get pulls the
 * mapper from the held provider on every call and passes it to newInstance, which calls the
 * constructor directly, so nothing is cached here.
 */
package org.pelnenex.android.activity.advancedsearch.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedSearchMapperImpl_Factory implements Factory<AdvancedSearchMapperImpl> {
  private Provider<SymbolFeedsMapper> mapperProvider;

  public AdvancedSearchMapperImpl_Factory(Provider<SymbolFeedsMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AdvancedSearchMapperImpl get() {
    return newInstance(mapperProvider.get());
  }

  public static AdvancedSearchMapperImpl newInstance(SymbolFeedsMapper mapper) {
    return new AdvancedSearchMapperImpl(mapper);
  }
}
