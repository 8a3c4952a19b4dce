/*
 * Same class-name key as BindsModule's lazy key, used here for KeyModule's key-set entry.
 */
package org.pelnenex.android.activity.symbol.whytrending.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WhyItsTrendingViewmodel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.symbol.whytrending.viewmodel.WhyItsTrendingViewmodel";
}
