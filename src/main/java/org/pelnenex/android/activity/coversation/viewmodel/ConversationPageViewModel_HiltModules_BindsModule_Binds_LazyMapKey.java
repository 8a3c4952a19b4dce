/*
 * Holds the view model's full class name as text, so the ViewModel map entry can name its class by
 * string.
 */
package org.pelnenex.android.activity.coversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelKey = "org.pelnenex.android.activity.coversation.viewmodel.ConversationPageViewModel";
}
