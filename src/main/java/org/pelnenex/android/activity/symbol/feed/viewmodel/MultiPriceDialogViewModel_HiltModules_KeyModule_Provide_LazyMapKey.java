/*
 * Holds the full class name behind KeyModule's lazy map key; @IdentifierNameString lets a code
 * shrinker keep the string matching a renamed class.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MultiPriceDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String MultiPriceDialogViewModel = "org.pelnenex.android.activity.symbol.feed.viewmodel.MultiPriceDialogViewModel";
}
