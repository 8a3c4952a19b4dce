/*
 * Holds the fully qualified name of EarningsViewModel as a string. It stands for the lazy class
 * key of the BindsModule map entry.
 */
package org.pelnenex.android.activity.symbol.earnings.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EarningsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.symbol.earnings.viewmodel.EarningsViewModel";
}
