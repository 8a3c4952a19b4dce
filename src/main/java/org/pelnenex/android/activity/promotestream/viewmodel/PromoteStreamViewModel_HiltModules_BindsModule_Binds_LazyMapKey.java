/*
 * Holds PromoteStreamViewModel's fully qualified class name as a string, the lazy key used by
 * BindsModule's map binding.
 */
package org.pelnenex.android.activity.promotestream.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PromoteStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "org.pelnenex.android.activity.promotestream.viewmodel.PromoteStreamViewModel";
}
