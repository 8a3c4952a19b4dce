/*
 * Fills the stSocketV3 field of PriceAlertsActivity from a Provider of STSocketV3.
 */
package org.pelnenex.android.activity.pricealert;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class PriceAlertsActivity_MembersInjector implements MembersInjector<PriceAlertsActivity> {
  private final Provider<STSocketV3> socketProvider;

  public PriceAlertsActivity_MembersInjector(Provider<STSocketV3> socketProvider) {
    this.socketProvider = socketProvider;
  }

  @Override
  public void injectMembers(PriceAlertsActivity instance) {
    // Calls get on each injection; whether that yields a shared socket depends on how the provider
    // is bound.
    injectStSocketV3(instance, socketProvider.get());
  }

  public static void injectStSocketV3(PriceAlertsActivity instance, STSocketV3 socket) {
    // Writes the field directly, so stSocketV3 must be visible within this package.
    instance.stSocketV3 = socket;
  }
}
