/*
 * Gives the view model's full class name as the string key for its key-set entry. The text matches
 * the key of the binds-module entry.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.coversation.viewmodel.ConversationPageViewModel";
}
