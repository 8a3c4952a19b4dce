/*
 * Holds the same qualified class name as the binds module's key, used here as the lazy map key for
 * the key-set entry.
 */
package org.pelnenex.android.activity.pricealert.createalert.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CreateAlertViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.pricealert.createalert.viewmodel.CreateAlertViewModel";
}
