/*
 * Qualified class name that backs the LazyClassKey of the BindsModule map entry, kept as a string
 * so the key can be used without loading the class.
 */
package org.pelnenex.android.activity.symbol.sentiment.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SentimentDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * IdentifierNameString makes a renaming shrinker update this literal along with the class.
   */
  public static String qualifiedName = "org.pelnenex.android.activity.symbol.sentiment.viewmodel.SentimentDialogViewModel";
}
