/*
 * Keeps the view model class name as a string for the KeyModule map entry, matching the name held
 * for the BindsModule entry.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CryptotwitsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.cryptotwits.viewmodel.CryptotwitsViewModel";
}
