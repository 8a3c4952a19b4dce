/*
 * Stores the view model's fully qualified class name as a string that serves as the lazy class key
 * for the binds map entry.
 */
package org.pelnenex.android.activity.home.customviews.watchlist.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WatchlistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.home.customviews.watchlist.viewmodel.WatchlistViewModel";
}
