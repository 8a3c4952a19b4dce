/*
 * Class name string for the lazy class key on the KeyModule map entry, kept as a literal so the
 * key is looked up by name.
 */
package org.pelnenex.android.activity.poll.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DiscussableComponentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.poll.viewmodel.DiscussableComponentsViewModel";
}
