package org.pelnenex.android.activity.symbol.feed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.theme.ThemeManager;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

/**
 * Each setter writes a field of SymbolFeedsFragmentV4 directly, so those fields must stay
 * non-private and non-final. The value is stored as given.
 */
@DaggerGenerated
@QualifierMetadata
public final class SymbolFeedsFragmentV4_MembersInjector implements MembersInjector<SymbolFeedsFragmentV4> {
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
   * Stores the socket reference only. Opening or closing the socket is left to the fragment.
   */
  public static void injectSocket(SymbolFeedsFragmentV4 instance, STSocketV3 socket) {
    instance.socket = socket;
  }

  public static void injectSymbolUtils(SymbolFeedsFragmentV4 instance, SymbolUtilsV2 symbolUtils) {
    instance.symbolUtils = symbolUtils;
  }

  public static void injectThemeManager(SymbolFeedsFragmentV4 instance, ThemeManager themeManager) {
    instance.themeManager = themeManager;
  }
}
