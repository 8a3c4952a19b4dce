/*
 * Holds the full class name behind KeyModule's lazy map key; @IdentifierNameString lets a code
 * shrinker keep the string matching a renamed class.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SymbolFeedsViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String SymbolFeedsViewModelV2 = "org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolFeedsViewModelV2";
}
