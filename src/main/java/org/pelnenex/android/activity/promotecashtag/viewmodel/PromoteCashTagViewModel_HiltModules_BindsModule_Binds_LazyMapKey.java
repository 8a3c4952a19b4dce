/*
 * Holds the fully qualified class name that serves as the lazy map key for the view model binding
 * in BindsModule.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PromoteCashTagViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel";
}
