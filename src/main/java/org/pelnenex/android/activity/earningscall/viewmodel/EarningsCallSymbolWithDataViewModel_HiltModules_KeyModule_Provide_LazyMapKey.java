/*
 * Class name string for the key-set entry's lazy key; IdentifierNameString lets a shrinker keep it
 * matching the class name after renaming.
 */
package org.pelnenex.android.activity.earningscall.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This is generated code. Do not modify.
 */
@DaggerGenerated
@IdentifierNameString
public final class EarningsCallSymbolWithDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.earningscall.viewmodel.EarningsCallSymbolWithDataViewModel";
}
