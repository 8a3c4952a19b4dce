/*
 * Qualified class name that backs the KeyModule's LazyClassKey for SentimentDialogViewModel,
 * separate from the BindsModule holder because each entry has its own key.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SentimentDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A shrinker that renames the class is told, through IdentifierNameString, to rewrite this
   * string.
   */
  public static String qualifiedName = "org.pelnenex.android.activity.symbol.sentiment.viewmodel.SentimentDialogViewModel";
}
