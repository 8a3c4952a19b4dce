package org.pelnenex.android.activity.optimisticMessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model class name used as a lazy map key.
 */
@IdentifierNameString
@DaggerGenerated
public final class OptimisticPostingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This string must be the exact fully qualified name of OptimisticPostingViewModel. Keep it in
   * step if the class is renamed or moved.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel";
}
