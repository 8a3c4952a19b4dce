/*
 * Class name string backing the lazy class key on the KeyModule map entry, so the key is looked up
 * by name.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PollTabbedComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.poll.viewmodel.PollTabbedComponentViewModel";
}
