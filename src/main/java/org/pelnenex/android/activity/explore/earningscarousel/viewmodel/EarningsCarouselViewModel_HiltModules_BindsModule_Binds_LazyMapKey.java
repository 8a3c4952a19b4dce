/*
 * Holds the fully qualified name of EarningsCarouselViewModel as a plain string for the
 * binds-module map key. Shrinking tools can rewrite it when they rename the class.
 */
package org.pelnenex.android.activity.explore.earningscarousel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EarningsCarouselViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String qualifiedName = "org.pelnenex.android.activity.explore.earningscarousel.viewmodel.EarningsCarouselViewModel";
}
