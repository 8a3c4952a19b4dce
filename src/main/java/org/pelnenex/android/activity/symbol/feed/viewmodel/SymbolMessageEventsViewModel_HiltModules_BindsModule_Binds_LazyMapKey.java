/*
 * Holds the full class name behind BindsModule's lazy map key; @IdentifierNameString lets a code
 * shrinker keep the string matching a renamed class.
 */
package org.pelnenex.android.activity.symbol.feed.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SymbolMessageEventsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String SymbolMessageEventsViewModel = "org.pelnenex.android.activity.symbol.feed.viewmodel.SymbolMessageEventsViewModel";
}
