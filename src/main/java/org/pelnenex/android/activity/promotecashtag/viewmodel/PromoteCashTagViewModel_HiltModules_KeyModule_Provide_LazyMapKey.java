/*
 * Holds the fully qualified class name that serves as the lazy map key for the key-set binding in
 * KeyModule.
 */
package org.pelnenex.android.activity.promotecashtag.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PromoteCashTagViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "org.pelnenex.android.activity.promotecashtag.viewmodel.PromoteCashTagViewModel";
}
