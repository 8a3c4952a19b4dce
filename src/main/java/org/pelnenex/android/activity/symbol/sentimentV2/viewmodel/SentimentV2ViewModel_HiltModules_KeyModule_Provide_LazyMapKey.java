/*
 * Holds the view model's fully qualified name as the string behind the lazy class key of
 * KeyModule.provide.
 */
package org.pelnenex.android.activity.symbol.sentimentV2.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SentimentV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.symbol.sentimentV2.viewmodel.SentimentV2ViewModel";
}
