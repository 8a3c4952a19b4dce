/*
 * Holds the ViewModel's class name as the string key for BindsModule's lazy map binding.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TradePartnershipViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "org.pelnenex.android.activity.tradepartnership.viewmodel.TradePartnershipViewModel";
}
