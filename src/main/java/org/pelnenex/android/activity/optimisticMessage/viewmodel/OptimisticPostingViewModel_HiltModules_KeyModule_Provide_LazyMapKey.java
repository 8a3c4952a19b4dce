package org.pelnenex.android.activity.optimisticMessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model class name used as a lazy map key.
 */
@IdentifierNameString
@DaggerGenerated
public final class OptimisticPostingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This is the same string as the BindsModule key. Both must name OptimisticPostingViewModel
   * exactly.
   */
  public static String viewModelClassName = "org.pelnenex.android.activity.optimisticMessage.viewmodel.OptimisticPostingViewModel";
}
