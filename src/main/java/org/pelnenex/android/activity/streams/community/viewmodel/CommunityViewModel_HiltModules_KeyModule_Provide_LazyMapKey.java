/*
 * Holds CommunityViewModel's fully qualified name as the string form of the lazy class key used by
 * KeyModule.provide.
 */
package org.pelnenex.android.activity.streams.community.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommunityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String KEY = "org.pelnenex.android.activity.streams.community.viewmodel.CommunityViewModel";
}
