/*
 * Builds ConversationStreamMapperImpl objects for Dagger. The factory holds providers for
 * SymbolFeedsMapper and PriceUtil. Each get() call takes one value from each provider and passes
 * both to newInstance, which runs the constructor. Because the constructor is private, create is
 * the only way to get a factory.
 */
package org.pelnenex.android.activity.coversation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.symbol.feed.mapper.SymbolFeedsMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationStreamMapperImpl_Factory implements Factory<ConversationStreamMapperImpl> {
  private Provider<SymbolFeedsMapper> symbolFeedsMapperProvider;

  private Provider<PriceUtil> priceUtilProvider;

  /**
   * Private, so code outside this class must call create to build a factory.
   */
  private ConversationStreamMapperImpl_Factory(Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<PriceUtil> priceUtilProvider) {
    this.symbolFeedsMapperProvider = symbolFeedsMapperProvider;
    this.priceUtilProvider = priceUtilProvider;
  }

  /**
   * Creates a factory backed by the given providers.
   */
  public static ConversationStreamMapperImpl_Factory create(
      Provider<SymbolFeedsMapper> symbolFeedsMapperProvider,
      Provider<PriceUtil> priceUtilProvider) {
    return new ConversationStreamMapperImpl_Factory(symbolFeedsMapperProvider, priceUtilProvider);
  }

  @Override
  public ConversationStreamMapperImpl get() {
    // The arguments must stay in the same order as the ConversationStreamMapperImpl constructor.
    // Swapping them would fail to compile, since the types differ.
    return newInstance(symbolFeedsMapperProvider.get(), priceUtilProvider.get());
  }

  public static ConversationStreamMapperImpl newInstance(SymbolFeedsMapper symbolFeedsMapper,
      PriceUtil priceUtil) {
    return new ConversationStreamMapperImpl(symbolFeedsMapper, priceUtil);
  }
}
