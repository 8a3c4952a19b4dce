package org.pelnenex.android.activity.streams.community;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import org.pelnenex.android.activity.theme.ThemeManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class CommunityBaseStreamFragmentV2_MembersInjector<VB extends ViewBinding> implements MembersInjector<CommunityBaseStreamFragmentV2<VB>> {
    // Takes a raw instance type so one setter serves every view binding type. themeManager must
    // stay non-private.
    public static void injectThemeManager(
            CommunityBaseStreamFragmentV2 instance, ThemeManager themeManager) {
        instance.themeManager = themeManager;
    }
}
