package org.pelnenex.android.activity.streams.community;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

/**
 * Static field setters for the popular stream fragment. Its field names differ from the latest
 * stream fragment's: messageUtils, socket and symbolUtils.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CommunityPopularStreamFragmentV2_MembersInjector implements MembersInjector<CommunityPopularStreamFragmentV2> {
    public static void injectMessageUtils(CommunityPopularStreamFragmentV2 instance,
                                          MessageUtilsV2 messageUtilsV2) {
        // The field is messageUtils here, unlike messageUtilsV2 in the latest stream fragment.
        instance.messageUtils = messageUtilsV2;
    }

    public static void injectVideoPrefetcher(CommunityPopularStreamFragmentV2 instance,
                                             VideoPrefetcher videoPrefetcher) {
        // Target field is prefetcher; each setter assigns directly, so fields must stay
        // non-private.
        instance.prefetcher = videoPrefetcher;
    }

    public static void injectPriceUtil(CommunityPopularStreamFragmentV2 instance, PriceUtil priceUtil) {
        instance.priceUtil = priceUtil;
    }

    public static void injectSocket(CommunityPopularStreamFragmentV2 instance, STSocketV3 socket) {
        instance.socket = socket;
    }

    public static void injectSymbolUtils(CommunityPopularStreamFragmentV2 instance,
                                         SymbolUtilsV2 symbolUtils) {
        instance.symbolUtils = symbolUtils;
    }
}
