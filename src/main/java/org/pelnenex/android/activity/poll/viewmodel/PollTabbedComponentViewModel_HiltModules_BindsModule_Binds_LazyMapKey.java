/*
 * Class name as a string literal, so the lazy class key on the BindsModule entry can be resolved
 * by name.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PollTabbedComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel";
}
