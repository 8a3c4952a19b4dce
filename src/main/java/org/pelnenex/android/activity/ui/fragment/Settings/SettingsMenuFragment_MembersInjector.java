/*
 * Dagger members injector for SettingsMenuFragment: injectMembers takes an STSocketV3 from the
 * provider on each call and assigns it to the fragment's stSocketV3 field through the static
 * helper.
 */
package org.pelnenex.android.activity.ui.fragment.Settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.socket.STSocketV3;

@QualifierMetadata
@DaggerGenerated
public final class SettingsMenuFragment_MembersInjector implements MembersInjector<SettingsMenuFragment> {
  private final Provider<STSocketV3> socketProvider;

  public SettingsMenuFragment_MembersInjector(Provider<STSocketV3> socketProvider) {
    this.socketProvider = socketProvider;
  }

  @Override
  public void injectMembers(SettingsMenuFragment instance) {
    injectStSocketV3(instance, socketProvider.get());
  }

  /**
   * Writes the field directly, so stSocketV3 must be visible from this package rather than
   * private.
   */
  public static void injectStSocketV3(SettingsMenuFragment instance, STSocketV3 socket) {
    instance.stSocketV3 = socket;
  }
}
