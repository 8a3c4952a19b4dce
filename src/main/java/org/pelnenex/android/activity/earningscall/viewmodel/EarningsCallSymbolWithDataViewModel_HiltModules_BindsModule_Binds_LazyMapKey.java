/*
 * The class name for this binding's lazy map key, annotated with IdentifierNameString so a
 * shrinker can rename the string together with the class.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This is generated code. Do not modify.
 */
@DaggerGenerated
@IdentifierNameString
public final class EarningsCallSymbolWithDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel";
}
