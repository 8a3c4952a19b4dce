/*
 * Holds the class-name string used as the lazy map key for the KeyModule entry. It matches the
 * BindsModule key, so both maps refer to the view model by the same name.
 */
package org.pelnenex.android.activity.home.customviews.bannerad.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class HomeBannerAdViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.home.customviews.bannerad.viewmodel.HomeBannerAdViewModel";
}
