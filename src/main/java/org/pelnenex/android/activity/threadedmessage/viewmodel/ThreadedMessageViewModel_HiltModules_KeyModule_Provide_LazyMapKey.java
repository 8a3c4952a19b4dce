/*
 * Holds ThreadedMessageViewModel's fully qualified name as the lazy class key for the key-set
 * entry, so a shrinker can rewrite it if the class is renamed.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ThreadedMessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.threadedmessage.viewmodel.ThreadedMessageViewModel";
}
