/*
 * Holds the fully qualified CryptoInfoViewModel class name as a string, so the lazy class key on
 * KeyModule's provide binding can be resolved by name.
 */
package org.pelnenex.android.activity.symbol.crypto.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
public final class CryptoInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.symbol.crypto.viewmodel.CryptoInfoViewModel";
}
