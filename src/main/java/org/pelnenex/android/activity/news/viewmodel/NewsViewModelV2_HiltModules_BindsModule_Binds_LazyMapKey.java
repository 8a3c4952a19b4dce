/*
 * Holds NewsViewModelV2's fully qualified name as a string, which the annotation marks as naming a
 * class. It serves as the lazy class key for the BindsModule map entry.
 */
package org.pelnenex.android.activity.news.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class NewsViewModelV2_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.news.viewmodel.NewsViewModelV2";
}
