/*
 * Fills the two injected fields of MarketParentContainerFragment. injectMembers takes one value
 * from each provider and passes it to a static setter. The setters write the fields directly, so
 * those fields must be visible from this package.
 */
package org.pelnenex.android.activity.market;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.common.GeneralUtilsV2;
import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class MarketParentContainerFragment_MembersInjector implements MembersInjector<MarketParentContainerFragment> {
  private final Provider<GeneralUtilsV2> generalUtilsProvider;

  private final Provider<STSocketV3> socketProvider;

  public MarketParentContainerFragment_MembersInjector(Provider<GeneralUtilsV2> generalUtilsProvider,
      Provider<STSocketV3> socketProvider) {
    this.generalUtilsProvider = generalUtilsProvider;
    this.socketProvider = socketProvider;
  }

  @Override
  public void injectMembers(MarketParentContainerFragment instance) {
    // Each call asks the providers again, so whether the same instances come back depends on how
    // those providers are scoped.
    injectGeneralUtils(instance, generalUtilsProvider.get());
    injectStSocketV3(instance, socketProvider.get());
  }

  public static void injectGeneralUtils(
      MarketParentContainerFragment instance, GeneralUtilsV2 generalUtils) {
    instance.generalUtils = generalUtils;
  }

  public static void injectStSocketV3(MarketParentContainerFragment instance, STSocketV3 socket) {
    instance.stSocketV3 = socket;
  }
}
