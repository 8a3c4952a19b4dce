/*
 * Carries the qualified class name for the KeyModule's LazyClassKey entry, kept apart from the
 * BindsModule one because each map entry has its own key holder.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SymbolRootViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String qualifiedName = "org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel";
}
