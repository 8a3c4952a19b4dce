package org.pelnenex.android.activity.coversation.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

/**
 * Injects fields of ConversationPageFragment. Each method writes straight into a field from this
 * class, so those fields must not be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConversationPageFragment_MembersInjector implements MembersInjector<ConversationPageFragment> {
  /**
   * These methods only assign. They neither check for null nor prevent a field from being replaced
   * later.
   */
  public static void injectMessageUtils(ConversationPageFragment instance,
      MessageUtilsV2 messageUtilsV2) {
    instance.messageUtilsV2 = messageUtilsV2;
  }

  public static void injectPrefetcher(ConversationPageFragment instance,
      VideoPrefetcher prefetcher) {
    instance.prefetcher = prefetcher;
  }

  public static void injectPriceUtil(ConversationPageFragment instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  public static void injectStSocketV3(ConversationPageFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }

  public static void injectSymbolUtilsV2(ConversationPageFragment instance,
      SymbolUtilsV2 symbolUtilsV2) {
    instance.symbolUtilsV2 = symbolUtilsV2;
  }
}
