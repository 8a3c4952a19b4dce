/*
 * Injects the stSocketV3 field of MultiPriceDetailsDialogFragment. injectMembers takes a socket
 * from the stored provider and delegates to the static injectStSocketV3, which assigns the field
 * directly.
 */
package org.pelnenex.android.activity.symbol.feed.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
public final class MultiPriceDetailsDialogFragment_MembersInjector implements MembersInjector<MultiPriceDetailsDialogFragment> {
  private final Provider<STSocketV3> stSocketV3Provider;

  public MultiPriceDetailsDialogFragment_MembersInjector(Provider<STSocketV3> stSocketV3Provider) {
    this.stSocketV3Provider = stSocketV3Provider;
  }

  @Override
  public void injectMembers(MultiPriceDetailsDialogFragment instance) {
    // The provider is asked at injection time, so each fragment receives whatever instance the
    // provider hands out then.
    injectStSocketV3(instance, stSocketV3Provider.get());
  }

  /**
   * Writes the field directly, so stSocketV3 must be visible from this package and must not be
   * private.
   */
  public static void injectStSocketV3(MultiPriceDetailsDialogFragment instance, STSocketV3 socket) {
    instance.stSocketV3 = socket;
  }
}
