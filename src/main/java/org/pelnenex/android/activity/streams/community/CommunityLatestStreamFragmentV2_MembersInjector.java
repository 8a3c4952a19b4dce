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
 * One static setter per injected field. Each writes straight to a non-private field, and some
 * field names differ from the setter names.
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
public final class CommunityLatestStreamFragmentV2_MembersInjector implements MembersInjector<CommunityLatestStreamFragmentV2> {
    public static void injectMessageUtils(CommunityLatestStreamFragmentV2 instance,
                                          MessageUtilsV2 messageUtilsV2) {
        instance.messageUtilsV2 = messageUtilsV2;
    }

    public static void injectVideoPrefetcher(CommunityLatestStreamFragmentV2 instance,
                                             VideoPrefetcher videoPrefetcher) {
        // The target field is prefetcher, not videoPrefetcher.
        instance.prefetcher = videoPrefetcher;
    }

    public static void injectPriceUtil(CommunityLatestStreamFragmentV2 instance, PriceUtil priceUtil) {
        instance.priceUtil = priceUtil;
    }

    public static void injectSocket(CommunityLatestStreamFragmentV2 instance, STSocketV3 socket) {
        // The socket is stored in stSocketV3; renaming that field breaks this setter.
        instance.stSocketV3 = socket;
    }

    public static void injectSymbolUtils(CommunityLatestStreamFragmentV2 instance,
                                         SymbolUtilsV2 symbolUtils) {
        // Stored in symbolUtilsV2, matching the V2 naming used for messageUtilsV2.
        instance.symbolUtilsV2 = symbolUtils;
    }
}
