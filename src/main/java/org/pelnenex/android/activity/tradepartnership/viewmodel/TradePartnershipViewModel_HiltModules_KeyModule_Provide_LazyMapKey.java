/*
 * Holds the ViewModel's class name as the string key for KeyModule's lazy key-set entry.
 */
package org.pelnenex.android.activity.tradepartnership.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class TradePartnershipViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "org.pelnenex.android.activity.tradepartnership.viewmodel.TradePartnershipViewModel";
}
