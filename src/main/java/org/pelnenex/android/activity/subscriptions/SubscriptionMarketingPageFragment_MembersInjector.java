/*
 * Fills the stSocketV3 field of a SubscriptionMarketingPageFragment from an STSocketV3 provider
 * when Dagger injects its members.
 */
package org.pelnenex.android.activity.subscriptions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionMarketingPageFragment_MembersInjector
    implements MembersInjector<SubscriptionMarketingPageFragment> {
  private final Provider<STSocketV3> socketProvider;

  public SubscriptionMarketingPageFragment_MembersInjector(Provider<STSocketV3> socketProvider) {
    this.socketProvider = socketProvider;
  }

  @Override
  public void injectMembers(SubscriptionMarketingPageFragment instance) {
    // Asks the provider for a socket on each injection, so whether instances are shared depends
    // only on that provider's scope.
    injectStSocketV3(instance, socketProvider.get());
  }

  /**
   * Writes straight into the field, so stSocketV3 must be visible from this package.
   */
  public static void injectStSocketV3(SubscriptionMarketingPageFragment instance, STSocketV3 socket) {
    instance.stSocketV3 = socket;
  }
}
