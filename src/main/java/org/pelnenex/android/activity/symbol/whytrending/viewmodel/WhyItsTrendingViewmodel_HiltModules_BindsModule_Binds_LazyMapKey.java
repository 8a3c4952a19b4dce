/*
 * Holds the view model's fully qualified class name as a string, serving as the lazy map key for
 * BindsModule's binding.
 */
package org.pelnenex.android.activity.symbol.whytrending.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class WhyItsTrendingViewmodel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.symbol.whytrending.viewmodel.WhyItsTrendingViewmodel";
}
