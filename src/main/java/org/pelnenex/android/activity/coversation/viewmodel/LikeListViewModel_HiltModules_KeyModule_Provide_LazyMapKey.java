/*
 * Holds LikeListViewModel's full class name as the string key for its key-set entry, the same text
 * as the binds-module key.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LikeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.coversation.viewmodel.LikeListViewModel";
}
