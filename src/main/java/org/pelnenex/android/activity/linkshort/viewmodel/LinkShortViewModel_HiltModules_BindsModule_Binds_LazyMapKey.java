package org.pelnenex.android.activity.linkshort.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model class name used as a lazy map key.
 */
@IdentifierNameString
@DaggerGenerated
public final class LinkShortViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match LinkShortViewModel's fully qualified name, because the key is compared as a string.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.linkshort.viewmodel.LinkShortViewModel";
}
