/*
 * Holds the fully qualified class name that stands for the LazyClassKey of the BindsModule entry,
 * so the map can be keyed by name without loading the class.
 */
package org.pelnenex.android.activity.symbol.root.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SymbolRootViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * IdentifierNameString marks this string as a class name, so a shrinker that renames the class
   * rewrites the string to match.
   */
  public static String qualifiedName = "org.pelnenex.android.activity.symbol.root.viewmodel.SymbolRootViewModel";
}
