/*
 * Holds ThreadedMessageViewModel's fully qualified name as the lazy class key for the binds map
 * entry, marked so a code shrinker keeps it in step with a renamed class.
 */
package org.pelnenex.android.activity.threadedmessage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ThreadedMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "org.pelnenex.android.activity.threadedmessage.viewmodel.ThreadedMessageViewModel";
}
