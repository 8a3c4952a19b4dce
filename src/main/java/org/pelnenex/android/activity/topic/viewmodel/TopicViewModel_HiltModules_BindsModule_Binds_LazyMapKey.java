/*
 * Holds TopicViewModel's fully qualified class name as the string key for BindsModule.binds' lazy
 * class-key map entry.
 */
package org.pelnenex.android.activity.topic.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className =  "org.pelnenex.android.activity.topic.viewmodel.TopicViewModel";
}
