/*
 * Stores LikeListViewModel's full class name as text, the lazy key for its ViewModel map entry.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LikeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.coversation.viewmodel.LikeListViewModel";
}
