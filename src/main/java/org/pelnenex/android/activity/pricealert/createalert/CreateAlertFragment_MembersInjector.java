/*
 * Field injector for CreateAlertFragment: injectMembers resolves an STSocketV3 from the stored
 * provider and writes it into the fragment through injectStSocketV3.
 */
package org.pelnenex.android.activity.pricealert.createalert;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
public final class CreateAlertFragment_MembersInjector implements MembersInjector<CreateAlertFragment> {
  private final Provider<STSocketV3> stSocketV3Provider;

  public CreateAlertFragment_MembersInjector(Provider<STSocketV3> stSocketV3Provider) {
    this.stSocketV3Provider = stSocketV3Provider;
  }

  @Override
  public void injectMembers(CreateAlertFragment instance) {
    injectStSocketV3(instance, stSocketV3Provider.get());
  }

  /**
   * Assigns the field directly, so stSocketV3 in CreateAlertFragment must not be private.
   */
  public static void injectStSocketV3(CreateAlertFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
