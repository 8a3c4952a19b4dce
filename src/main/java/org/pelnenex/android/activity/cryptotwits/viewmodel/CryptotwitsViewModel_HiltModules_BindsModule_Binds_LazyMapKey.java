/*
 * Holds the fully qualified view model class name used as the lazy map key for the BindsModule
 * entry, kept as a string instead of a class reference.
 */
package org.pelnenex.android.activity.cryptotwits.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CryptotwitsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.cryptotwits.viewmodel.CryptotwitsViewModel";
}
