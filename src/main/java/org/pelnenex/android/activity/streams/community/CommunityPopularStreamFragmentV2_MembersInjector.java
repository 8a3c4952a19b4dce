/*
 * Injects five dependencies into a CommunityPopularStreamFragmentV2: symbol and message utilities,
 * a price util, a socket and a video prefetcher. Each is held as a Provider set in the
 * constructor. injectMembers draws one value from every provider in a fixed order and hands each
 * to its static setter, and each setter assigns one field of the fragment.
 */
package org.pelnenex.android.activity.streams.community;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;

/**
 * One static setter per injected field, named after it. Each writes straight to a non-private
 * field.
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
  // These final provider fields are assigned only by the constructor and are queried again on each
  // injectMembers call.
  private final Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  private final Provider<MessageUtilsV2> messageUtilsV2Provider;

  private final Provider<PriceUtil> priceUtilProvider;

  private final Provider<STSocketV3> stSocketV3Provider;

  private final Provider<VideoPrefetcher> prefetcherProvider;

  public CommunityPopularStreamFragmentV2_MembersInjector(Provider<SymbolUtilsV2> symbolUtilsV2Provider, Provider<MessageUtilsV2> messageUtilsV2Provider, Provider<PriceUtil> priceUtilProvider, Provider<STSocketV3> stSocketV3Provider, Provider<VideoPrefetcher> prefetcherProvider) {
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
    this.messageUtilsV2Provider = messageUtilsV2Provider;
    this.priceUtilProvider = priceUtilProvider;
    this.stSocketV3Provider = stSocketV3Provider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public void injectMembers(CommunityPopularStreamFragmentV2 instance) {
    // The order is symbol utils, message utils, price util, socket, prefetcher, one provider call
    // each. An exception from any provider leaves the later fields unset.
    injectSymbolUtilsV2(instance, symbolUtilsV2Provider.get());
    injectMessageUtilsV2(instance, messageUtilsV2Provider.get());
    injectPriceUtil(instance, priceUtilProvider.get());
    injectStSocketV3(instance, stSocketV3Provider.get());
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  // Static, so the field can be set without a MembersInjector instance, for example when only this
  // one dependency is at hand.
  public static void injectSymbolUtilsV2(CommunityPopularStreamFragmentV2 instance, SymbolUtilsV2 symbolUtilsV2) {
    instance.symbolUtilsV2 = symbolUtilsV2;
  }

  public static void injectMessageUtilsV2(CommunityPopularStreamFragmentV2 instance, MessageUtilsV2 messageUtilsV2) {
    instance.messageUtilsV2 = messageUtilsV2;
  }

  public static void injectPriceUtil(CommunityPopularStreamFragmentV2 instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  public static void injectStSocketV3(CommunityPopularStreamFragmentV2 instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }

  public static void injectPrefetcher(CommunityPopularStreamFragmentV2 instance, VideoPrefetcher prefetcher) {
    // This is the final assignment. Once it returns, all five fields hold the values drawn for
    // this injection.
    instance.prefetcher = prefetcher;
  }
}
