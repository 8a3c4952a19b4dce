package org.pelnenex.android.activity.symbol.feed.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
public final class MultiPriceDetailsDialogFragment_MembersInjector implements MembersInjector<MultiPriceDetailsDialogFragment> {
  /**
   * Writes the socket straight into stSocketV3, so that field must not be private.
   */
  public static void injectSocket(MultiPriceDetailsDialogFragment instance, STSocketV3 socket) {
    instance.stSocketV3 = socket;
  }
}
