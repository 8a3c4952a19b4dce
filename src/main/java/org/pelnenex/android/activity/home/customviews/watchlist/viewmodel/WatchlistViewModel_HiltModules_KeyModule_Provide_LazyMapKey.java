/*
 * Holds the same class name string, used here as the lazy class key for the key set entry that
 * KeyModule.provide contributes.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchlistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel";
}
