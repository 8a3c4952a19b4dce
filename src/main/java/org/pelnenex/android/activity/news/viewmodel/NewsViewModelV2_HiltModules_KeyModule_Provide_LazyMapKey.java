/*
 * Holds NewsViewModelV2's fully qualified class name as the lazy key for the KeyModule map entry.
 * It must name the same class as its BindsModule counterpart so both entries line up.
 */
package org.pelnenex.android.activity.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NewsViewModelV2_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.news.viewmodel.NewsViewModelV2";
}
