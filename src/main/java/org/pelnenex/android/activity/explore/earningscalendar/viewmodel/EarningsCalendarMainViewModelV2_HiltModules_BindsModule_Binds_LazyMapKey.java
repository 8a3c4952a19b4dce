/*
 * Holds the fully qualified name of EarningsCalendarMainViewModelV2 as a plain string for the
 * binds-module map key. It is marked with IdentifierNameString so shrinking tools can rewrite it
 * when they rename the class.
 */
package org.pelnenex.android.activity.explore.earningscalendar.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EarningsCalendarMainViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String qualifiedName = "org.pelnenex.android.activity.explore.earningscalendar.viewmodel.EarningsCalendarMainViewModelV2";
}
