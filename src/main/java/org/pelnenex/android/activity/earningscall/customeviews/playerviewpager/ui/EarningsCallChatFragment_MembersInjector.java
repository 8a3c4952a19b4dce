/*
 * Sets the stSocketV3 field of an existing EarningsCallChatFragment. injectMembers() takes an
 * STSocketV3 from the provider each time it runs and passes it to the static injectStSocketV3(),
 * which assigns the field directly.
 */
package org.pelnenex.android.activity.earningscall.customeviews.playerviewpager.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EarningsCallChatFragment_MembersInjector implements MembersInjector<EarningsCallChatFragment> {
  private final Provider<STSocketV3> stSocketV3Provider;

  public EarningsCallChatFragment_MembersInjector(Provider<STSocketV3> stSocketV3Provider) {
    this.stSocketV3Provider = stSocketV3Provider;
  }

  @Override
  public void injectMembers(EarningsCallChatFragment instance) {
    injectStSocketV3(instance, stSocketV3Provider.get());
  }

  public static void injectStSocketV3(EarningsCallChatFragment instance, STSocketV3 stSocketV3) {
    // A direct assignment with no null check; calling it again replaces the earlier socket
    // reference.
    instance.stSocketV3 = stSocketV3;
  }
}
