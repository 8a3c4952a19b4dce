/*
 * Builds SymbolFeedsMapperImpl objects from ten injected providers: general, message, symbol and
 * date utilities, PriceUtil, the stream-message and poll mappers, the theme manager, the custom
 * user badges mapper and the drawee span utility. The constructor and create() only store the
 * providers. Each get() resolves all ten and forwards them to newInstance(), which calls the
 * mapper's constructor. Every method here uses one fixed parameter order, and that order must
 * match the mapper's constructor.
 */
package org.pelnenex.android.activity.symbol.feed.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.pelnenex.android.activity.common.DateUtilsV2;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.StreamMessageMapper;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.custombadges.mapper.CustomUserBadgesMapper;
import org.pelnenex.android.activity.poll.mapper.PollMapper;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.util.DraweeSpanUtility;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class SymbolFeedsMapperImpl_Factory implements Factory<SymbolFeedsMapperImpl> {
  // The ten provider fields are assigned once in the constructor and are read only by get().
  private Provider<GeneralUtilsV2> generalUtilsProvider;

  private Provider<MessageUtilsV2> messageUtilsProvider;

  private Provider<SymbolUtilsV2> symbolUtilsProvider;

  private Provider<DateUtilsV2> dateUtilsProvider;

  private Provider<PriceUtil> priceUtilProvider;

  private Provider<StreamMessageMapper> streamMessageMapperProvider;

  private Provider<PollMapper> pollMapperProvider;

  private Provider<ThemeManager> themeManagerProvider;

  private Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider;

  private Provider<DraweeSpanUtility> draweeSpanUtilityProvider;

  // Stores the providers without calling them or checking them for null, so a null provider fails
  // only when get() calls it.
  public SymbolFeedsMapperImpl_Factory(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<MessageUtilsV2> messageUtilsProvider, Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<DateUtilsV2> dateUtilsProvider, Provider<PriceUtil> priceUtilProvider,
      Provider<StreamMessageMapper> streamMessageMapperProvider,
      Provider<PollMapper> pollMapperProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider,
      Provider<DraweeSpanUtility> draweeSpanUtilityProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.streamMessageMapperProvider = streamMessageMapperProvider;
    this.pollMapperProvider = pollMapperProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.customUserBadgesMapperProvider = customUserBadgesMapperProvider;
    this.draweeSpanUtilityProvider = draweeSpanUtilityProvider;
  }

  // Static equivalent of the constructor. Every parameter is a Provider of a distinct type, so
  // passing them in the wrong order fails to compile instead of wiring the wrong dependency.
  public static SymbolFeedsMapperImpl_Factory create(
      Provider<GeneralUtilsV2> generalUtilsProvider, Provider<MessageUtilsV2> messageUtilsProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider, Provider<DateUtilsV2> dateUtilsProvider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<StreamMessageMapper> streamMessageMapperProvider,
      Provider<PollMapper> pollMapperProvider, Provider<ThemeManager> themeManagerProvider,
      Provider<CustomUserBadgesMapper> customUserBadgesMapperProvider,
      Provider<DraweeSpanUtility> draweeSpanUtilityProvider) {
    return new SymbolFeedsMapperImpl_Factory(generalUtilsProvider, messageUtilsProvider, symbolUtilsProvider, dateUtilsProvider, priceUtilProvider, streamMessageMapperProvider, pollMapperProvider, themeManagerProvider, customUserBadgesMapperProvider, draweeSpanUtilityProvider);
  }

  // Resolves the providers in declaration order, general utilities first and the drawee span
  // utility last. If one provider throws, the later providers are not asked and no mapper is
  // built.
  @Override
  public SymbolFeedsMapperImpl get() {
    return newInstance(generalUtilsProvider.get(), messageUtilsProvider.get(), symbolUtilsProvider.get(), dateUtilsProvider.get(), priceUtilProvider.get(), streamMessageMapperProvider.get(), pollMapperProvider.get(), themeManagerProvider.get(), customUserBadgesMapperProvider.get(), draweeSpanUtilityProvider.get());
  }

  // Builds the mapper straight from dependencies that are already resolved, with no providers
  // involved.
  public static SymbolFeedsMapperImpl newInstance(GeneralUtilsV2 generalUtilsV2,
      MessageUtilsV2 messageUtilsV2, SymbolUtilsV2 symbolUtilsV2, DateUtilsV2 dateUtilsV2,
      PriceUtil priceUtil, StreamMessageMapper streamMessageMapper, PollMapper pollMapper,
      ThemeManager themeManager, CustomUserBadgesMapper customUserBadgesMapper,
      DraweeSpanUtility draweeSpanUtility) {
    return new SymbolFeedsMapperImpl(generalUtilsV2, messageUtilsV2, symbolUtilsV2, dateUtilsV2, priceUtil, streamMessageMapper, pollMapper, themeManager, customUserBadgesMapper, draweeSpanUtility);
  }
}
