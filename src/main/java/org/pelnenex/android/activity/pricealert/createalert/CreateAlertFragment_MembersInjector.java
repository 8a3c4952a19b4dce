package org.pelnenex.android.activity.pricealert.createalert;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.socket.STSocketV3;

@DaggerGenerated
@QualifierMetadata
public final class CreateAlertFragment_MembersInjector implements MembersInjector<CreateAlertFragment> {
  /**
   * Writes the field directly, so stSocketV3 must not be private in CreateAlertFragment.
   */
  public static void injectStSocketV3(CreateAlertFragment instance, STSocketV3 stSocketV3) {
    instance.stSocketV3 = stSocketV3;
  }
}
