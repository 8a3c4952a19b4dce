package org.pelnenex.android.activity.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileStreamFragmentV2_MembersInjector implements MembersInjector<UserProfileStreamFragmentV2> {
  public static void injectMessageUtils(UserProfileStreamFragmentV2 instance,
      MessageUtilsV2 messageUtils) {
    instance.messageUtilsV2 = messageUtils;
  }

  public static void injectVideoPrefetcher(UserProfileStreamFragmentV2 instance,
      VideoPrefetcher prefetcher) {
    instance.prefetcher = prefetcher;
  }

  public static void injectPriceUtil(UserProfileStreamFragmentV2 instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  /**
   * Each setter only assigns, with no check, so a null value is stored as given.
   */
  public static void injectSocket(UserProfileStreamFragmentV2 instance, STSocketV3 stSocket) {
    instance.stSocketV3 = stSocket;
  }

  public static void injectSymbolUtils(UserProfileStreamFragmentV2 instance,
      SymbolUtilsV2 symbolUtils) {
    instance.symbolUtilsV2 = symbolUtils;
  }
}
