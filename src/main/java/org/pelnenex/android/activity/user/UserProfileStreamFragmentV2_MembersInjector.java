/*
 * Dagger members injector for the profile stream fragment. It holds seven providers, and
 * injectMembers takes one value from each and stores it in the fragment. Two of the values are set
 * through the stream base fragment's injector. The other five are assigned directly by this
 * class's static methods, which can also be called on their own.
 */
package org.pelnenex.android.activity.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.MessageUtilsV2;
import org.pelnenex.android.activity.common.SymbolUtilsV2;
import org.pelnenex.android.activity.coversation.util.PriceUtil;
import org.pelnenex.android.activity.socket.STSocketV3;
import org.pelnenex.android.activity.video.prefetch.VideoPrefetcher;
import org.pelnenex.android.activity.base.stream.BaseStreamFragmentV2_MembersInjector;
import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.symbol.feed.utils.StreamMessageCellUIUtility;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileStreamFragmentV2_MembersInjector implements MembersInjector<UserProfileStreamFragmentV2> {
  /**
   * Providers are stored here and asked for a value on every injectMembers call, not once in the
   * constructor.
   */
  private final Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider;

  private final Provider<GeneralUtilsV2> generalUtilsV2Provider;

  private final Provider<SymbolUtilsV2> symbolUtilsV2Provider;

  private final Provider<MessageUtilsV2> messageUtilsV2Provider;

  private final Provider<PriceUtil> priceUtilProvider;

  private final Provider<STSocketV3> stSocketV3Provider;

  private final Provider<VideoPrefetcher> prefetcherProvider;

  /**
   * The constructor only stores the providers, and nothing is fetched until injectMembers runs.
   */
  public UserProfileStreamFragmentV2_MembersInjector(Provider<StreamMessageCellUIUtility> streamMessageCellUIUtilityProvider,
      Provider<GeneralUtilsV2> generalUtilsV2Provider,
      Provider<SymbolUtilsV2> symbolUtilsV2Provider,
      Provider<MessageUtilsV2> messageUtilsV2Provider,
      Provider<PriceUtil> priceUtilProvider,
      Provider<STSocketV3> stSocketV3Provider,
      Provider<VideoPrefetcher> prefetcherProvider) {
    this.streamMessageCellUIUtilityProvider = streamMessageCellUIUtilityProvider;
    this.generalUtilsV2Provider = generalUtilsV2Provider;
    this.symbolUtilsV2Provider = symbolUtilsV2Provider;
    this.messageUtilsV2Provider = messageUtilsV2Provider;
    this.priceUtilProvider = priceUtilProvider;
    this.stSocketV3Provider = stSocketV3Provider;
    this.prefetcherProvider = prefetcherProvider;
  }

  @Override
  public void injectMembers(UserProfileStreamFragmentV2 instance) {
    // These two values go through BaseStreamFragmentV2's injector rather than this class's own
    // setters, and they are set before the fragment's own fields.
    BaseStreamFragmentV2_MembersInjector.injectStreamMessageCellUIUtility(instance, streamMessageCellUIUtilityProvider.get());
    BaseStreamFragmentV2_MembersInjector.injectGeneralUtilsV2(instance, generalUtilsV2Provider.get());
    injectSymbolUtilsV2(instance, symbolUtilsV2Provider.get());
    injectMessageUtilsV2(instance, messageUtilsV2Provider.get());
    injectPriceUtil(instance, priceUtilProvider.get());
    injectStSocketV3(instance, stSocketV3Provider.get());
    injectPrefetcher(instance, prefetcherProvider.get());
  }

  /**
   * Direct field writes like this one need the fragment's field to be non-private and visible from
   * this package.
   */
  public static void injectMessageUtilsV2(UserProfileStreamFragmentV2 instance,
      MessageUtilsV2 messageUtils) {
    instance.messageUtilsV2 = messageUtils;
  }

  public static void injectPrefetcher(UserProfileStreamFragmentV2 instance,
      VideoPrefetcher prefetcher) {
    instance.prefetcher = prefetcher;
  }

  public static void injectPriceUtil(UserProfileStreamFragmentV2 instance, PriceUtil priceUtil) {
    instance.priceUtil = priceUtil;
  }

  public static void injectStSocketV3(UserProfileStreamFragmentV2 instance, STSocketV3 stSocket) {
    instance.stSocketV3 = stSocket;
  }

  public static void injectSymbolUtilsV2(UserProfileStreamFragmentV2 instance,
      SymbolUtilsV2 symbolUtils) {
    instance.symbolUtilsV2 = symbolUtils;
  }
}
