/*
 * Sets the injected fields of a SymbolFeedsFragmentV4 from eight providers. injectMembers resolves
 * each provider once per call and assigns the results in a fixed order. The first two values go
 * through BaseStreamFragmentV2_MembersInjector; the other six go through this class's static
 * setters, which write the fragment's fields directly. Each setter can also be called alone to set
 * a single field without touching the providers.
 */
package org.pelnenex.android.activity.symbol.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2_MembersInjector;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility;

@DaggerGenerated
@QualifierMetadata
public final class SymbolFeedsFragmentV4_MembersInjector implements MembersInjector<SymbolFeedsFragmentV4> {
  /**
   * This provider and generalUtilsV2Provider are used only through the base stream fragment's
   * injector. This class has no setter of its own for either.
   */
  private final Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider;

  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<MessageUtilsV2> messageUtilsProvider;

  private final Provider<VideoPrefetcher> videoPrefetcherProvider;

  private final Provider<PriceUtil> priceUtilProvider;

  private final Provider<STSocketV3> socketProvider;

  private final Provider<SymbolUtilsV2> symbolUtilsProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Parameters follow the order that injectMembers uses, with the two base-class dependencies
   * first.
   */
  public SymbolFeedsFragmentV4_MembersInjector(Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<MessageUtilsV2> messageUtilsProvider,
      Provider<VideoPrefetcher> videoPrefetcherProvider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<STSocketV3> socketProvider,
      Provider<SymbolUtilsV2> symbolUtilsProvider,
      Provider<ThemeManager> themeManagerProvider) {
    this.streamMessageCellUIUtilityProvider = streamMessageCellUIUtilityProvider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.messageUtilsProvider = messageUtilsProvider;
    this.videoPrefetcherProvider = videoPrefetcherProvider;
    this.priceUtilProvider = priceUtilProvider;
    this.socketProvider = socketProvider;
    this.symbolUtilsProvider = symbolUtilsProvider;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public void injectMembers(SymbolFeedsFragmentV4 instance) {
    // The base-class members are set before this fragment's own fields.
    BaseStreamFragmentV2_MembersInjector.injectStreamMessageCellUIUtility(instance, streamMessageCellUIUtilityProvider.get());
    BaseStreamFragmentV2_MembersInjector.injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    // Providers are read one at a time during this call. If one throws, the method stops and
    // leaves every later field unset, for example themeManager when socketProvider fails.
    injectMessageUtils(instance, messageUtilsProvider.get());
    injectVideoPrefetcher(instance, videoPrefetcherProvider.get());
    injectPriceUtil(instance, priceUtilProvider.get());
    injectSocket(instance, socketProvider.get());
    injectSymbolUtils(instance, symbolUtilsProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
  }

  /**
   * A plain field write, so the field must be visible from this package. A null argument is stored
   * as is, with no check.
   */
  public static void injectMessageUtils(SymbolFeedsFragmentV4 instance, MessageUtilsV2 messageUtils) {
    instance.messageUtils = messageUtils;
  }

  public static void injectVideoPrefetcher(SymbolFeedsFragmentV4 instance,
      VideoPrefetcher videoPrefetcher) {
    instance.videoPrefetcher = videoPrefetcher;
  }

  public static void injectPriceUtil(SymbolFeedsFragmentV4 instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  /**
   * Stores whatever socketProvider returned for this injection, and nothing here closes or
   * replaces it later.
   */
  public static void injectSocket(SymbolFeedsFragmentV4 instance, STSocketV3 socket) {
    instance.socket = socket;
  }

  public static void injectSymbolUtils(SymbolFeedsFragmentV4 instance, SymbolUtilsV2 symbolUtils) {
    instance.symbolUtils = symbolUtils;
  }

  /**
   * The last field that injectMembers sets.
   */
  public static void injectThemeManager(SymbolFeedsFragmentV4 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
